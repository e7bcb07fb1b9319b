package unnamed;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.sql.SqlTypesSupport;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Holds adapter factories for SQL types.
 *
 * @see SqlDateTypeAdapter
 * @see SqlTimeTypeAdapter
 */
public abstract class SqlTypeAdapters
{
    public static final boolean sqlAvailable;
    public static List adapterFactories;

    public static SqlDateType dateFactory;
    public static SqlDateType timestampFactory;

    static
    {
        boolean available;
        // Probe for java.sql at runtime, because the package is not present on every platform and
        // the static imports alone do not decide that.
        try
        {
            Class.forName("java.sql.Date");
            available = true;
        }
        catch (ClassNotFoundException classNotFound)
        {
            available = false;
        }

        sqlAvailable = available;

        // Without java.sql, both factories are null and the list is empty, so callers must check
        // sqlAvailable before using dateFactory or timestampFactory.
        if (available)
        {
            dateFactory = new SqlDateType(Date.class, 0);
            timestampFactory = new SqlDateType(Timestamp.class, 1);
            // Fixed, unmodifiable list in the order time, date, timestamp. Gson keeps each adapter's
            // FACTORY package-private; its public SqlTypesSupport holds the same three factories.
            adapterFactories = Collections.unmodifiableList(Arrays.asList(new TypeAdapterFactory[]{
                    SqlTypesSupport.TIME_FACTORY,
                    SqlTypesSupport.DATE_FACTORY,
                    SqlTypesSupport.TIMESTAMP_FACTORY}));
        }
        else {
            dateFactory = null;
            timestampFactory = null;
            adapterFactories = Collections.emptyList();
        }
    }
}
