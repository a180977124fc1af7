// Stand-in for the colour-picker library's colour-changed listener.
package d.e.a;

public interface d_2 {

    void a(int color);
}
