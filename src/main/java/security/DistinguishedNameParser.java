package security;

import strings.StringDecoder;

import javax.security.auth.x500.X500Principal;

final class DistinguishedNameParser
{

    final private String dn;
    final private int length;
    // the position of the character being read
    private int pos;
    // the beginning of the current item in dn
    private int beg;
    // the end of the current item in dn
    private int end;
    // the end of an attribute value before its trailing spaces
    private int cur;
    private char[] chars;

    DistinguishedNameParser(final X500Principal principal)
    {
        dn = principal.getName(StringDecoder.decode(new byte[]{}, ""));
        length = dn.length();
    }

    private String nextAT()
    {
        // skip preceding space chars, they can present after
        // comma or semicolon
        for ( ; pos < length && chars[pos] == ' '; pos++) {}
        if (pos == length) {
            return null; // reached the end of DN
        }

        // mark the beginning of attribute type
        beg = pos;

        // read attribute type chars
        pos++;
        for ( ; pos < length
                && chars[pos] != '=' && chars[pos] != ' '; pos++) {
            // we don't follow exact BNF spec here:
            // accept any char except space and '='
        }
        if (pos >= length) {
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, "") + dn);
        }

        // mark the end of attribute type
        end = pos;

        // skip trailing space chars between attribute type and '='
        if (chars[pos] == ' ') {

            for ( ; pos < length && chars[pos] != '='
                    && chars[pos] == ' '; pos++) {
            }

            if (chars[pos] != '=' || pos == length) {
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, "") + dn);
            }
        }

        pos++; //skip '=' char

        // skip space chars between '=' and attribute value
        for ( ; pos < length && chars[pos] == ' '; pos++) {
        }

        // in case of oid attribute type drop the "OID." prefix
        if ( (end-beg > 4)
                && (chars[beg+3] == '.')
                && (chars[beg] == 'O' || chars[beg] == 'o')
                && (chars[beg+1] == 'I' || chars[beg+1] == 'i')
                && (chars[beg+2] == 'D' || chars[beg+2] == 'd')) {
            beg += 4;
        }

        return new String(chars, beg, end - beg);
    }

    private String quotedAV()
    {
        pos++;
        beg = pos;
        end = beg;
        while (true) {

            if (pos == length) {
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, "") + dn);
            }

            if (chars[pos] == '"') {
                // enclosing quotation was found
                pos++;
                break;
            } else if (chars[pos] == '\\') {
                chars[end] = getEscaped();
            } else {
                // shift char: required for string with escaped chars
                chars[end] = chars[pos];
            }
            pos++;
            end++;
        }

        // skip trailing space chars before comma or semicolon.
        for ( ; pos < length && chars[pos] == ' '; pos++) {
        }

        return new String(chars, beg, end - beg);
    }

    private String hexAV()
    {
        if (pos + 4 >= length) {
            // encoded byte array must be not less than 4 chars
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, "") + dn);
        }

        beg = pos; // store '#' location
        pos++;

        // get the length of the following byte array
        for ( ; ; pos++) {
            if (pos == length || chars[pos] == '+'
                    || chars[pos] == ',' || chars[pos] == ';') {
                end = pos;
                break;
            }
            if (chars[pos] == ' ') {
                end = pos;
                pos++;
                // skip trailing space chars at the end of attribute value
                // and stop
                for ( ; pos < length && chars[pos] == ' '; pos++) {
                }
                break;
            } else if (chars[pos] >= 'A' && chars[pos] <= 'F') {
                // convert uppercase hexadecimal to lowercase
                chars[pos] += 32;
            }
        }

        if (end-beg < 5             // encoded byte array must be not less than 4 chars
                || ((end-beg)  & 1) == 0) { // and length of hex string must be even
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, "") + dn);
        }

        byte[] encoded = new byte[(end-beg)/2];
        for (int i = 0, p = beg + 1; i < encoded.length; p += 2, i++) {
            encoded[i] = (byte) getByte(p);
        }

        return new String(chars, beg, end-beg);
    }

    private int getByte(int position)  // position is a char
    {
        if ((position+1) >= length) {
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, "") + dn);
        }

        int b1, b2;

        b1 = chars[position];
        if (b1 >= '0' && b1 <= '9') {
            b1 -= '0';
        } else if (b1 >= 'a' && b1 <= 'f') {
            b1 -= 87;  // 87 = 'a' - 10
        } else if (b1 >= 'A' && b1 <= 'F') {
            b1 -= 55;  // 55 = 'A' - 10
        } else {
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, "") + dn);
        }

        b2 = chars[position+1];
        if (b2 >= '0' && b2 <= '9') {
            b2 -= '0';
        } else if (b2 >= 'a' && b2 <= 'f') {
            b2 -= 87;
        } else if (b2 >= 'A' && b2 <= 'F') {
            b2 -= 55;
        } else {
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, "") + dn);
        }

        return (b1 << 4) + b2;
    }

    private char getEscaped()
    {
        pos++;
        if (pos == length) {
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, "") + dn);
        }

        switch (chars[pos]) {
            case ' ':
            case '%':
            case '"':
            case '\\':
            case '_':
            case ',':
            case '=':
            case '+':
            case '<':
            case '>':
            case '#':
            case ';':
            case '*':
            {
                return chars[pos];
            }
            default:
            {
                return getUTF8();
            }
        }
    }

    /*
      * Decodes a UTF-8 char written as escaped hex pairs:
      *
      * 0xxxxxxx
      * 110xxxxx 10xxxxxx
      * 1110xxxx 10xxxxxx 10xxxxxx
      * 11110xxx 10xxxxxx 10xxxxxx 10xxxxxx
      */
    private char getUTF8()
    {
        int res = getByte(pos);
        pos++;

        if (res < 128) { // one byte: 0-7F
            return (char) res;
        } else if (res >= 192 && res <= 247) {

            int count;
            if (res <= 223) { // two bytes: C0-DF
                count = 1;
                res = res & 0x1F;
            } else if (res <= 239) { // three bytes: E0-EF
                count = 2;
                res = res & 0x0F;
            } else { // four bytes: F0-F7
                count = 3;
                res = res & 0x07;
            }

            int b;
            for (int i=0; i < count; i++) {
                pos++;
                if (pos == length || chars[pos] != '\\') {
                    return 0x3F; // failed to decode UTF-8 char - return '?'
                }
                pos++;

                b = getByte(pos);
                pos++;
                if ((b & 0xC0) != 0x80) {
                    return 0x3F; // failed to decode UTF-8 char - return '?'
                }

                res = (res << 6) + (b & 0x3F);
            }
            return (char) res;
        } else {
            return 0x3F; // failed to decode UTF-8 char - return '?'
        }
    }

    private String nextAV()
    {
        beg = pos;
        end = pos;
        while (true) {
            if (pos >= length) {
                // the end of DN has been found
                return new String(chars, beg, end - beg);
            }

            switch (chars[pos]) {
                case '+':
                case ',':
                case ';':
                    // separator char has been found
                    return new String(chars, beg, end - beg);
                case '\\':
                    chars[end++] = getEscaped();
                    pos++;
                    break;
                case ' ':
                    // need to figure out whether space defines
                    // the end of attribute value or not
                    cur = end;

                    pos++;
                    chars[end++] = ' ';

                    for ( ; pos < length && chars[pos] == ' '; pos++) {
                        chars[end++] = ' ';
                    }
                    if (pos == length || chars[pos] == ',' || chars[pos] == '+'
                            || chars[pos] == ';') {
                        // trailing spaces are not part of the value
                        return new String(chars, beg, cur - beg);
                    }
                    break;
                default:
                    // just record char in buf
                    chars[end++] = chars[pos];
                    pos++;
            }
        }
    }

    /**
     * Returns the value of the first attribute of the given type,
     * e.g. CN or OU, from the issuer or subject.
     *
     * @param name CN, OU etc.
     * @return the attribute value, or null if there is none
     */
    public String findMostSpecific(final String name)
    {
        this.pos = 0;
        this.beg = 0;
        this.end = 0;
        this.cur = 0;
        chars = dn.toCharArray();

        String attType;
        attType = nextAT();
        if (attType == null) {
            return null;
        }
        for (;!(pos==length);) {

            final String attValue;
            switch ( chars[pos] ) {
                case '"':
                {
                    attValue = quotedAV();
                    break;
                }
                case '#':
                {
                    attValue = hexAV();
                    break;
                }
                case '+':
                case ',':
                case ';':
                {
                    // empty attribute value
                    attValue = "";
                    break;
                }
                default:
                {
                    attValue = nextAV();
                }
            }

            if (name.equalsIgnoreCase(attType)) {
                return attValue;
            }

            if (pos >= length) {
                return null;
            }

            // the next attribute must follow a separator
            if (!(chars[pos] == ',' || chars[pos] == ';' || chars[pos] == '+')) {
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, "") + dn);
            }

            pos++;
            attType = nextAT();

            if (attType == null) {
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, "") + dn);
            }
        }

        return null;
    }
}
