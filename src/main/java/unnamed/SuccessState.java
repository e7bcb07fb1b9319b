/*
 * Represents a successful image load as an immutable pair of painter and data source, with value
 * equality over both.
 */
package unnamed;

import androidx.compose.ui.graphics.painter.Painter;

public final class SuccessState extends ImageResult {
    public final Painter painter;
    public final DataSource dataSource;

    public SuccessState(Painter painter2, DataSource dataSource2) {
        this.painter = painter2;
        this.dataSource = dataSource2;
    }

    @Override
    public final Painter getPainter() {
        return this.painter;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessState)) {
            return false;
        }
        SuccessState successState = (SuccessState) obj;
        // Both fields must be non-null, since equals and hashCode call their methods directly.
        if (!this.painter.equals(successState.painter) || !this.dataSource.equals(successState.dataSource)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines 31 times the painter's hash with the data source's hash, covering the same
        // fields that equals compares.
        return this.dataSource.hashCode() + (this.painter.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // The data source appears under the label result in the text.
        return "Success(painter=" + this.painter + ", result=" + this.dataSource + ")";
    }
}
