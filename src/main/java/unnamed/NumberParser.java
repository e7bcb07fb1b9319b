package unnamed;

public abstract class NumberParser extends ParserBase {
  /**
   * Accepts the same forms as Float.parseFloat: surrounding characters up to ' ' are ignored.
   * Decimal or hexadecimal mantissas, NaN and Infinity, an optional exponent and a trailing 'f' or
   * 'd' are allowed. "1.", ".5", "1e5f" and "0x1p3" pass, while ".", "1e" and "0x1" fail.
   */
  public static final boolean isFloatLiteral(String s) {
    int endIndex = s.length() - 1;
    int startIndex;

    // Skip leading whitespace and validate the string is not empty after trimming whitespace
    for(startIndex = 0; startIndex <= endIndex && s.charAt(startIndex) <= ' '; startIndex++) {
    }
    if(startIndex > endIndex) {
      return false;
    }
    for(; endIndex > startIndex && s.charAt(endIndex) <= ' '; endIndex--) {
    }

    // Skip optional sign
    if(s.charAt(startIndex) == '+' || s.charAt(startIndex) == '-') {
      startIndex++;
    }
    if(startIndex > endIndex) {
      return false;
    }

    boolean isHexNumber;
    // Check leading zero before number to detect hexadecimal floats literal
    if(s.charAt(startIndex) == '0') {
      int afterZero = startIndex + 1;
      if(afterZero > endIndex) {
        // A lone "0", with or without a sign, is complete.
        return true;
      }
      if((s.charAt(afterZero) | 0x20) == 'x') {
        startIndex += 2;
        int pos;
        for(pos = startIndex; pos <= endIndex; pos++) {
          char ch = s.charAt(pos);
          // The unsigned subtraction rejects both characters below and above the range with one
          // compare. This accepts 0-9 and a-f in either case.
          if((ch - 48 & 0xffff) >= 10 && ((ch | 0x20) - 97 & 0xffff) >= 6) {
            break;
          }
        }
        boolean hasIntegralDigits = startIndex != pos;
        if(pos <= endIndex) {
          boolean hasFractionDigits;
          if(s.charAt(pos) == '.') {
            pos++;
            int fractionEnd;
            for(fractionEnd = pos; fractionEnd <= endIndex; fractionEnd++) {
              char ch = s.charAt(fractionEnd);
              if((ch - 48 & 0xffff) >= 10 && ((ch | 0x20) - 97 & 0xffff) >= 6) {
                break;
              }
            }
            hasFractionDigits = pos != fractionEnd;
            pos = fractionEnd;
          } else {
            hasFractionDigits = false;
          }
          // At least one hex digit is needed before or after the dot
          if(hasIntegralDigits || hasFractionDigits) {
            startIndex = pos;
          } else {
            startIndex = -1;
          }
        } else {
          startIndex = -1;
        }
        // A hexadecimal literal needs an exponent
        if(startIndex == -1 || startIndex > endIndex) {
          return false;
        }
        isHexNumber = true;
      } else {
        isHexNumber = false;
      }
    } else {
      isHexNumber = false;
    }

    if(!isHexNumber) {
      int pos;
      for(pos = startIndex; pos <= endIndex && (s.charAt(pos) - 48 & 0xffff) < 10; pos++) {
      }
      boolean hasIntegralDigits = startIndex != pos;
      if(pos > endIndex) {
        startIndex = pos;
      } else {
        boolean hasFractionDigits;
        if(s.charAt(pos) == '.') {
          pos++;
          for(startIndex = pos; startIndex <= endIndex && (s.charAt(startIndex) - 48 & 0xffff) < 10; startIndex++) {
          }
          hasFractionDigits = pos != startIndex;
        } else {
          startIndex = pos;
          hasFractionDigits = false;
        }
        // Without digits only the NaN and Infinity literals are accepted
        if(!hasIntegralDigits && !hasFractionDigits) {
          String literal;
          // Without digits the rest must be exactly 3 characters for "NaN" or 8 for "Infinity".
          if(endIndex == startIndex + 2) {
            literal = "NaN";
          } else if(endIndex == startIndex + 7) {
            literal = "Infinity";
          } else {
            literal = null;
          }
          if(literal == null || StringSearch.indexOf(s, literal, startIndex, false) != startIndex) {
            startIndex = -1;
          } else {
            startIndex = endIndex + 1;
          }
        }
      }
      if(startIndex == -1) {
        return false;
      }
      if(startIndex > endIndex) {
        return true;
      }
    }

    // Parse exponent
    int pos = startIndex + 1;
    int ch = s.charAt(startIndex) | 0x20;
    if(ch != (isHexNumber ? 'p' : 'e')) {
      // 'f' or 'd' suffix must be the last symbol
      return !isHexNumber && (ch == 'f' || ch == 'd') && pos > endIndex;
    }
    if(pos > endIndex) {
      return false;
    }

    // Skip exponent sign
    if(s.charAt(pos) == '+' || s.charAt(pos) == '-') {
      pos = startIndex + 2;
      if(pos > endIndex) {
        return false;
      }
    }

    for(; pos <= endIndex && (s.charAt(pos) - 48 & 0xffff) < 10; pos++) {
    }
    if(pos > endIndex) {
      return true;
    }
    // A single suffix letter may follow the exponent digits.
    if(pos == endIndex) {
      int suffix = s.charAt(pos) | 0x20;
      return suffix == 'f' || suffix == 'd';
    }
    return false;
  }

    /**
     * Converts this string to a Float number.
     *
     * @return the parsed Float number or null if this string has an invalid format.
     */
    public static Float toFloatOrNull(String s) {
      // A null string throws NullPointerException from isFloatLiteral, since only
      // NumberFormatException is caught. Forms the check lets through but parseFloat rejects also
      // yield null.
      try{
        if (isFloatLiteral(s)) {
          return Float.parseFloat(s);
        }
      } catch ( NumberFormatException e) {
      }
      return null;
    }

    /**
     * Converts this string to a Double number.
     *
     * @return the parsed Double number or null if this string has an invalid format.
     */
    public static Double toDoubleOrNull(String s) {
      // Null is handled the same as in toFloatOrNull.
      try{
        if (isFloatLiteral(s)) {
          return Double.parseDouble(s);
        }
      } catch ( NumberFormatException e) {
      }
      return null;
    }

}
