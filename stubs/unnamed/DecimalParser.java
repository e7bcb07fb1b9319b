// Stand-in for Gson's NumberLimits.parseBigDecimal (renamed into unnamed): delegates to the served Gson.
package unnamed;

import com.google.gson.internal.NumberLimits;
import java.math.BigDecimal;

public final class DecimalParser {
    public static BigDecimal parse(String text) {
        return NumberLimits.parseBigDecimal(text);
    }
}
