// Stand-in for the database layer's shared statement: one compiled statement that callers take in
// turn; a caller that finds it taken gets a statement of its own.
package b.r;

import b.t.a.f.f;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class n {
    /** The shared statement is taken. */
    public final AtomicBoolean a = new AtomicBoolean(false);
    public volatile f c;
    private final i database;

    public n(i database) {
        this.database = database;
    }

    /** The statement's SQL. */
    public abstract String b();

    /** Takes the shared statement, or a new one when it is taken. */
    public f a() {
        if (!a.compareAndSet(false, true)) return compile();
        if (c == null) c = compile();
        return c;
    }

    /** Gives back a statement that a() returned. */
    public void c(f statement) {
        if (statement == c) a.set(false);
    }

    private f compile() {
        return new f(((b.t.a.f.a_2) database.a).b.compileStatement(b()));
    }
}
