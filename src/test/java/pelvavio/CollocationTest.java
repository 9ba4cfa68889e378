package pelvavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CollocationTest {

    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    private static final String TEXT = "Big dog. Dog barks.";

    @Test
    public void buildsTheFrequencyScaledAndEuclideanMatricesOfAText() {
        assertEquals("NULL\tbig\tdog\t\nbig\t0.000\t1.000\t\ndog\t0.000\t0.000\t\n", new Collocation("").getFreqMatrix(TEXT));
        // each key's first window counts: big and dog are each seen once
        assertEquals("NULL\tbig\tdog\t\nbig\t1.000\t1.000\t\ndog\t0.000\t1.000\t\n", new Collocation("").getScaledMatrix(TEXT));
        assertEquals("NULL\tbig\tdog\t\nbig\t0.000\t1.000\t\ndog\t1.000\t0.000\t\n", new Collocation("").getEuclideanMatrix(TEXT));
        // the stop-word file holds stop words only
        assertTrue(new Collocation("").getFreqMatrix("nice words today. nice words again").contains("words"));
    }

    @Test
    public void scoresContingencyCollocatesOfFiles() throws Exception {
        File f = tmp.newFile("sky.txt");
        Files.write(f.toPath(), "Hot sun shines bright. Cold moon shines. ".repeat(20).getBytes("UTF-8"));
        String out = new Collocation("").getContingencyCollocates(2, new File[] { f }, "UTF8");
        // shines follows every word: its column total keeps it from passing the t-score
        assertEquals("All together 2 collocates are extracted:\n\n0001  cold <=> moon[-1.000/2.981]\n"
                + "0002  hot <=> sun[-1.000/2.981]\n", out);
        // a 20, b 20, c 0, d 80: phi-square 0.4 and Jaccard 0.5
        assertTrue(new Collocation("").getContingencyCollocates(4, new File[] { f }, "UTF8").contains(" moon[0.400/"));
        assertTrue(new Collocation("").getContingencyCollocates(11, new File[] { f }, "UTF8").contains(" moon[0.500/"));
    }

    @Test
    public void clustersTheEuclideanMatrixHierarchically() {
        String text = "Red apple pie. Red apple tart. Green apple pie. Green pear tart.";
        Cluster cluster = new Cluster(new Collocation("").getEuclideanMatrixVect(text));
        assertEquals("{ n=2\n    { n=1 apple red }\n    { n=1 green pear }\n}\n", cluster.getHieraCluster());
        // {a c} and {b d} lie close together, e far from all: e joins last
        double[][] dist = { { 0, 10, 1, 10, 50 }, { 10, 0, 10, 1, 50 }, { 1, 10, 0, 10, 50 }, { 10, 1, 10, 0, 50 }, { 50, 50, 50, 50, 0 } };
        assertEquals("{ n=3\n    { n=2\n      { n=1 a c }\n      { n=1 b d }\n    }\n    { n=2\n      { n=1 e }\n    }\n}\n",
                new Cluster(matrix(new String[] { "NULL", "a", "b", "c", "d", "e" }, dist)).getHieraCluster());
        // clusters are ordered by their words, not by the order of the rows
        assertEquals("{ n=3\n    { n=2\n      { n=1 a c }\n      { n=1 b d }\n    }\n    { n=2\n      { n=1 e }\n    }\n}\n",
                new Cluster(matrix(new String[] { "NULL", "d", "c", "b", "a", "e" }, dist)).getHieraCluster());
    }

    private static Vector<Vector<Object>> matrix(String[] names, double[][] dist) {
        Vector<Vector<Object>> matrix = new Vector<>();
        matrix.add(new Vector<>(Arrays.asList((Object[]) names)));
        for (int r = 0; r < dist.length; r++) {
            Vector<Object> row = new Vector<>(Arrays.asList((Object) names[r + 1]));
            for (double d : dist[r]) row.add(d);
            matrix.add(row);
        }
        return matrix;
    }
}
