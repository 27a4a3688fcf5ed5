// Stand-in for the ads SDK's ad request and its builder, under the shrunk names the app calls
// (not served here). A request carries nothing.
package c.e.b.a.a;

public class d_2 {

    public static class a_2 {
        /** Builds the request. */
        public d_2 a() {
            return new d_2();
        }
    }
}
