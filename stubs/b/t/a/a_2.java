// Stand-in for the database layer's plain SQL query.
package b.t.a;

public class a_2 {
    public final String sql;

    public a_2(String sql) {
        this.sql = sql;
    }
}
