/*
 * Declares five operations an arrangement strategy must supply: main-axis and cross-axis sizes per
 * placeable, spacing, arranging from a sizes array with an outPositions array, and measuring a
 * startIndex-to-endIndex slice of placeables into an h3.x0_2.
 */
package app.compose5;

public interface ArrangementPolicy {

    void arrange(int total,
                 int[] sizes,
                 int[] outPositions,
                 h3.y0_2 measureScope);

    int crossAxisSize(h3.n1_2 placeable);

    long spacingFor(int availableWidth,
                    int usedWidth,
                    int totalChildren,
                    boolean reverseLayout);

    h3.x0_2 measure(h3.n1_2[] placeables,
                    h3.y0_2 measureScope,
                    int[] rowHeights,
                    int availableWidth,
                    int availableHeight,
                    int[] rowWidths,
                    int startIndex,
                    int endIndex,
                    int crossStart);

    int mainAxisSize(h3.n1_2 placeable);
}
