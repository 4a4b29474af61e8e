// Stand-in for the database layer's holder of the LiveData queries of one database.
package b.r;

public class f {
    public final i b;

    public f(i database) {
        b = database;
    }
}
