// Stand-in for the ads SDK's ad listener, under the shrunk name the app calls (not served here).
package c.e.b.a.a;

public interface b_2 {
    /** Called when an ad has loaded. */
    void e();
}
