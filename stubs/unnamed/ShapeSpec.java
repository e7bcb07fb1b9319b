// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
package unnamed;

public class ShapeSpec {
    public final Edges edges = new Edges();

    public Edges edges() {
        return edges;
    }

    /** The four edge sizes of the shape. */
    public static class Edges {
        public EdgeMeasure leftEdge = new EdgeMeasure();
        public EdgeMeasure rightEdge = new EdgeMeasure();
        public EdgeMeasure topEdge = new EdgeMeasure();
        public EdgeMeasure bottomEdge = new EdgeMeasure();
    }
}
