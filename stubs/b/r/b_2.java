// Stand-in for the database layer's update statement: binds one entity.
package b.r;

import b.t.a.f.f;

public abstract class b_2<T> extends n {
    public b_2(i database) {
        super(database);
    }

    public abstract void d(f statement, T entity);
}
