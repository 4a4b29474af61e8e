// Stand-in for the database layer's type of an open database; b.t.a.f.a_2 is the one in use.
package b.t.a;

public interface b_2 {
}
