/*
 * Immutable pair of a name and a unique flag. The two constructors differ only in argument order,
 * so ("a", true) and (true, "a") build the same content.
 */
package app.templates2;

public final class TableInfo
{
    public final String name;
    public final boolean unique;

    public TableInfo(
            String name,
            boolean unique)
    {
        this.name = name;
        this.unique = unique;
    }

    public TableInfo(
            boolean unique,
            String name)
    {
        this.unique = unique;
        this.name = name;
    }
}
