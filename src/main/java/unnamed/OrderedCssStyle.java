/*
 * Sorting these puts lower priorities first; Integer.compare stays correct for extreme priorities,
 * and compareTo throws ClassCastException for any other type.
 */
package unnamed;

import com.google.android.exoplayer2.text.webvtt.WebvttCssStyle;

/**
 * A {@link WebvttCssStyle} ordered by an int priority.
 */

public final class OrderedCssStyle implements Comparable {
  public final int priority;
  public final WebvttCssStyle style;

  public OrderedCssStyle(int priority, WebvttCssStyle style) {
    this.priority = priority;
    this.style = style;
  }

  @Override
  public final int compareTo(Object o) {
    OrderedCssStyle other = (OrderedCssStyle) o;
    return Integer.compare(priority, other.priority);
  }
}
