/*
 * Text value with two modes. Mode 0 returns a fixed string. Mode 1 reads a Long from the
 * ValueProvider held in source and formats it as a decimal string, so source must be set before
 * getText is called.
 */
package unnamed;

public final class ValueSource extends TextValue {
   public final int mode;
   public Object source;

   public ValueSource(String source) {
      this.mode = 0;
      this.source = source;
   }

   @Override
   public final String getText() {
      switch(this.mode) {
         case 0:
            return (String)this.source;
         default:
            StringBuffer buffer = new StringBuffer(1024);
            long value = (Long) ((ValueProvider)this.source).getValue();
            buffer.setLength(0);
            buffer.append(value);
            return buffer.toString();
      }
   }

   @Override
   public TextValue snapshot() {
      // A mode-1 snapshot freezes the current number as fixed text, so a provider value of 42
      // becomes a mode-0 ValueSource holding "42". Fixed text returns itself.
      switch(this.mode) {
         case 1:
            String text = this.getText();
            return new ValueSource(text);
         default:
            return this;
      }
   }

   public ValueSource() {
      this.mode = 1;
   }
}
