/*
 * Prints byte, short, int and long values as unsigned decimal text. The narrower types are masked
 * into a wider positive type, while negative longs are converted by hand. Each method sends its
 * text to printQuoted when quoted is set and to print otherwise.
 */
package unnamed;

public final class UnsignedWriter extends DataWriter 
{
	
	public final boolean quoted;
	
	public UnsignedWriter(final CardLayout cardLayout, final boolean quoted) {
        super(cardLayout);
        this.quoted = quoted;
    }
	
	@Override
	public final void printByte(final byte value) 
	{
		if (this.quoted) 
		{
			// Masking turns byte -1 into 255 rather than -1.
			this.printQuoted(String.valueOf(value & 0xFF));
        }
		else 
		{
        	this.print(String.valueOf(value & 0xFF));
        }
    }
	
	@Override
	public final void printShort(final short value) 
	{
        if (this.quoted) 
        {
        	this.printQuoted(String.valueOf(value & 0xFFFF));
        }
        else 
        {
        	this.print(String.valueOf(value & 0xFFFF));
        }
    }
	
	@Override
	public final void printInt(final int value) 
	{
        if (this.quoted) 
        {
        	// Widening with the mask prints int -1 as 4294967295.
        	this.printQuoted(Long.toString(value & 0xFFFFFFFFL, 10));
        }
        else 
        {
        	this.print(Long.toString(value & 0xFFFFFFFFL, 10));
        }
    }
	
	@Override
	public final void printLong(final long value) 
	{
        if (this.quoted) {
            String text;
            if (value == 0L) 
            {
            	text = "0";
            }
            else if (value > 0L) 
            {
            	text = Long.toString(value, 10);
            }
            else 
            {
            	// unsigned decimal form of a negative value
            	final char[] digits = new char[64];
                int start = 63;
                // The unsigned shift followed by division by 5 gives the unsigned value divided by
                // 10, and value minus ten times that, computed with wraparound, is the last digit.
                // For -1 the quotient is 1844674407370955161, the digit is 5 and the text is
                // 18446744073709551615. At most 20 digits fill leftwards from index 63.
                long quotient = (value >>> 1) / 5L;
                digits[63] = Character.forDigit((int)(value - quotient * 10L), 10);
                for (; quotient > 0L; quotient /= 10L) 
                {
                    --start;
                    digits[start] = Character.forDigit((int)(quotient % 10L), 10);
                }
                text = new String(digits, start, 64 - start);
            }
            this.printQuoted(text);
        }
        else {
            String text;
            if (value == 0L) {
                text = "0";
            }
            else if (value > 0L) {
                text = Long.toString(value, 10);
            }
            else {
                final char[] digits = new char[64];
                int start = 63;
                // Same unsigned conversion as in the quoted branch.
                long quotient = (value >>> 1) / 5L;
                digits[63] = Character.forDigit((int)(value - quotient * 10L), 10);
                for (; quotient > 0L; quotient /= 10L) {
                    --start;
                    digits[start] = Character.forDigit((int)(quotient % 10L), 10);
                }
                text = new String(digits, start, 64 - start);
            }
            this.print(text);
        }
    }
	
	
}
