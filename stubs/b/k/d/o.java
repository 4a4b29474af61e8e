// Stand-in for the fragment library's host of fragments; b.k.d.e.a_2 is the activity's host.
package b.k.d;

public abstract class o {
}
