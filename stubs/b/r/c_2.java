// Stand-in for the database layer's insert statement: binds one entity.
package b.r;

import b.t.a.f.f;

public abstract class c_2<T> extends n {
    public c_2(i database) {
        super(database);
    }

    public abstract void d(f statement, T entity);
}
