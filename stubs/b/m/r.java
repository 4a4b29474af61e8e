// Stand-in for the lifecycle library's Observer.
package b.m;

public interface r {
    void a(Object value);
}
