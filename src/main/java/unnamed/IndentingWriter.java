/*
 * Writes indented output: indent and outdent track a depth, and each new line is a newline plus
 * settings.options.indent repeated depth times.
 */
package unnamed;

public final class IndentingWriter
   extends DataWriter {
   public final FormatSettings settings;
   public int indentLevel;

   public IndentingWriter(CardLayout config, FormatSettings settings) {
      super(config);
      this.settings = settings;
   }

   @Override
   public final void indent() {
      // Setting writingFirst makes the next newlineIfPending skip its line break, so the first
      // item after opening a level stays on the current line.
      this.writingFirst = true;
      ++this.indentLevel;
   }

   @Override
   public final void writeIndentedNewline() {
      this.writingFirst = false;
      CardLayout output = (CardLayout)this.writer;
      output.write("\n");

      // At depth 2 with a two-space indent, this writes a newline followed by four spaces.
      for(int level = 0; level < this.indentLevel; ++level) {
         output.write(this.settings.options.indent);
      }
   }

   @Override
   public final void newlineIfPending() {
      if (this.writingFirst) {
         this.writingFirst = false;
      } else {
         this.writeIndentedNewline();
      }
   }

   @Override
   public final void writeSpace() {
      print(' ');
   }

   @Override
   public final void outdent() {
      --this.indentLevel;
   }
}
