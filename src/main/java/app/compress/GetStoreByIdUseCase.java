package app.compress;

/**
 * The Aztec encoder's mode tables that ParseState reads (modes 0 upper, 1 lower, 2 digit, 3 mixed,
 * 4 punct). Served ZXing keeps its copy package-private, so the values are repeated here.
 */
final class GetStoreByIdUseCase {

    private GetStoreByIdUseCase() {
    }

    /** Mode names, for toString. */
    static final String[] b = {"UPPER", "LOWER", "DIGIT", "MIXED", "PUNCT"};

    /**
     * Latch codes from mode to mode: the bit width in the high 16 bits, the code in the low 16.
     */
    static final int[][] c = {
        {0, (5 << 16) + 28, (5 << 16) + 30, (5 << 16) + 29, (10 << 16) + (29 << 5) + 30},
        {(9 << 16) + (30 << 4) + 14, 0, (5 << 16) + 30, (5 << 16) + 29, (10 << 16) + (29 << 5) + 30},
        {(4 << 16) + 14, (9 << 16) + (14 << 5) + 28, 0, (9 << 16) + (14 << 5) + 29,
            (14 << 16) + (14 << 10) + (29 << 5) + 30},
        {(5 << 16) + 29, (5 << 16) + 28, (10 << 16) + (29 << 5) + 30, 0, (5 << 16) + 30},
        {(5 << 16) + 31, (10 << 16) + (31 << 5) + 28, (10 << 16) + (31 << 5) + 30,
            (10 << 16) + (31 << 5) + 29, 0},
    };

    /** Shift codes from mode to mode; -1 where no shift exists. */
    static final int[][] e = {
        {-1, -1, -1, -1, 0, -1},
        {28, -1, -1, -1, 0, -1},
        {15, -1, -1, -1, 0, -1},
        {-1, -1, -1, -1, 0, -1},
        {-1, -1, -1, -1, -1, -1},
        {-1, -1, -1, -1, -1, -1},
    };
}
