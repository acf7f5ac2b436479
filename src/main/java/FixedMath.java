/**
 * Integer fixed-point arithmetic in 4.12 format, where a value v is stored as v × 4096, so 1.0 is
 * 4096 and 1.5 is 6144. parseFixed turns a decimal string into this form. multiply and divide
 * widen to long and shift by 12 to keep the scale. sqrt runs Newton steps built on divide. sin
 * folds its angle and evaluates a polynomial. cos and atan are derived from sin and asin.
 */
public class FixedMath {
    /**
    *  Fixed-point math in 4.12 format.
    */
    
    private static int[] constants = { 
        4096, //1 in 4.12 fixed-point format
        11134,    //E in 4.12 fixed-point format
        30266,  //e^2 in 4.12 fixed-point format
        82270,  //e^3 in 4.12 fixed-point format
        223636  //e^4 in 4.12 fixed-point format
    };
    
    public static int E = constants[1];
    
    /**
     * Takes a sign, an integer part and up to four fraction digits: "1.5" pads to "5000", t =
     * 5001, (5001 × 4096) / 10000 = 2048, giving 4096 + 2048 = 6144.
     */
    public static int parseFixed( String s ) {
        int intS, intE;
        
        String strvalue;
        
        intS = 0;
        
        if ( s.charAt( 0 ) == '-' ) {
            intS = 1;
        }
        int dec = s.indexOf( '.' );
        intE = s.length();
        if ( dec >= 0 ) {
            strvalue = s.substring( ( dec ) + 1, s.length() );
            while ( strvalue.length() < 4 ) {
                strvalue = strvalue + "0";
            }
            if ( strvalue.length() > 4 ) {
                strvalue = strvalue.substring( 0, 4 );
            }
        } else {
            // Without a '.', "-1" makes t zero so the fraction adds nothing: "2" gives 8192.
            strvalue = "-1";
            dec = intE;
        }
        
        int w, t;
        // A string starting with '.' or "-." has an empty integer part, taken as 0.
        if ( intS == dec ) {
            w = 0;
        } else {
            w = Integer.parseInt( s.substring( intS, dec ) );
        }
        t = Integer.parseInt( strvalue ) + 1;
        w = ( w << 12 ) + ( ( t << 12 ) / 10000 );
        
        if ( intS == 1 ) {
            w = -w;
        }
        return w;
    }
    /**
    * multiply a*b
    */
    
    public static int multiply( int a, int b ) {
        return ( int )( ( ( long )a * b ) >> 12 );
    }
    /**
    * divides a/b 
    */
    
    public static int divide( int a, int b ) {
        if ( b == 0 ) {
            return 0;
        } else {
            // Shifting a left by 24 and the quotient right by 12 leaves one factor of 4096:
            // divide(8192, 4096) gives 4096; a zero divisor returns 0.
            return ( int )( ( ( long )a << 24 ) / b >> 12 );
        }
    }
    /**
    * Returns the absolute value of the argument
    */
    
    public static int abs( int a ) {
        return a >= 0 ? a : -a;
    }
    
    // square root by Newton iteration
    public static int sqrtIterations( int x, int iterations ) {
        //check if value is negative
        if ( x < 0 ) {
            return 0;
        }
        //if value is 0 then solution is 0
        if ( x == 0 ) {
            return 0;
        }
        //guess at a number
        int guess = ( x + constants[0] ) >> 1;
        
        //iteratively make a better guess
        for ( int i = 0; i < iterations; i++ ) {
            guess = ( divide( x, guess ) + guess ) >> 1;
        }
        if ( guess < 0 ) {
            return 0;
        }
        return guess;
    }
    
    
    public static int sqrt( int a ) {
        return sqrtIterations( a, 16 );
    }
    /**
    * Polynomial approximation
    */
    public static int sin( int x ) {
        // The angle is scaled by 180·4096/12868 into degrees in 4.12, reduced modulo 360 and then
        // moved into 0..360.
        x = multiply( x, divide( ( 180 * 4096 ), 12868 ) ) % ( 360 * 4096 );
        if ( x < 0 ) {
            x = ( x + ( 360 * 4096 ) );
        }
        // Angles from 90 to 270 are mirrored through 180, and those from 270 to 360 are taken
        // negative, so the polynomial sees -90..90.
        if ( x >= ( ( 360 / 4 ) * 4096 ) && x < ( ( 360 * 3 / 4 ) * 4096 ) ) {
            x = ( 180 * 4096 ) - x;
        } else {
            if ( x >= ( ( 360 * 3 / 4 ) * 4096 ) && x < ( 360 * 4096 ) ) {
                x = -( ( 360 * 4096 ) - x );
            }
        }
        
        int x2;
        // Dividing by 90 turns degrees into a fraction of a quarter turn for the odd polynomial.
        x = x / 90;
        x2 = multiply( x, x );
        
        
        return multiply( multiply( multiply( multiply( -18, x2 ) + 326, x2 ) - 2646, x2 ) + 6434, x );
    }
    
    public static int asin( int x ) {
        int result;
        int neg = 0;
        if ( abs( x ) > 4096 ) {
            return 0;
        }
        
        if ( x < 0 ) {
            neg = 1;
        }
        if ( x < 0 ) {
            x = -x;
        }
        
        result = multiply( multiply( multiply( multiply( 35, x ) - 146, x ) + 347, x ) - 877, x ) + 6434;
        // Inputs beyond ±1.0 return 0; the sign is removed here and restored on the result.
        result = ( 6434 - ( multiply( sqrt( 4096 - x ), result ) ) );
        if ( neg == 1 ) {
            result = -result;
        }
        return result;
    }
    
    public static int cos( int x ) {
        // Shifts the argument by 6434, half of the constant sin divides by.
        return sin( 6434 - x );
    }
    
    public static int atan( int x ) {
        // Uses asin(x / sqrt(1 + x²)), all in 4.12.
        return asin( divide( x, sqrt( 4096 + multiply( x, x ) ) ) );
    }
}
