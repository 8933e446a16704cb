/*
 * Holds a flat table of int constants and nothing else: no method reads or changes them. The short
 * names follow the ascending order of their values: a through z, then A through Z, then the same
 * two runs with a 0 suffix, then with a 1 suffix, then a2 through o2. So a holds the smallest
 * value and o2 the largest. The two define_ names stand outside that scheme.
 */
package com.velnerix.bbm;

/**
 * Every field is a static final int set from a literal, which makes it a compile-time constant.
 * Java copies such values into the classes that read them, so when a value here changes, every
 * class that uses it must be recompiled to see the new number.
 */
public final class R$string {
    /**
     * Source order is alphabetical by name, not by value. A (2132017630) is listed first, yet it
     * ranks above all 26 lowercase single letters, whose largest, z (2132017629), is exactly one
     * less.
     */
    public static final int A = 2132017630;
    /**
     * A0 (2132020044) follows z0 (2132020041), so the uppercase 0 run ranks above the lowercase 0
     * run, the same split as between a–z and A–Z.
     */
    public static final int A0 = 2132020044;
    public static final int A1 = 2132023434;
    public static final int B = 2132017632;
    public static final int B0 = 2132020192;
    public static final int B1 = 2132023435;
    public static final int C = 2132017634;
    public static final int C0 = 2132020193;
    public static final int C1 = 2132023582;
    public static final int D = 2132017730;
    public static final int D0 = 2132020276;
    public static final int D1 = 2132023664;
    public static final int E = 2132017775;
    public static final int E0 = 2132020342;
    public static final int E1 = 2132023779;
    public static final int F = 2132017776;
    public static final int F0 = 2132020344;
    public static final int F1 = 2132023833;
    public static final int G = 2132017832;
    public static final int G0 = 2132020346;
    public static final int G1 = 2132023834;
    public static final int H = 2132017843;
    public static final int H0 = 2132020347;
    public static final int H1 = 2132023835;
    public static final int I = 2132017844;
    /**
     * I0 jumps from H0 (2132020347) to 2132022558, a step of 2211, the widest between neighbours
     * anywhere in the rank order.
     */
    public static final int I0 = 2132022558;
    public static final int I1 = 2132023836;
    public static final int J = 2132017845;
    public static final int J0 = 2132022560;
    public static final int J1 = 2132023838;
    public static final int K = 2132017846;
    public static final int K0 = 2132022561;
    public static final int K1 = 2132023859;
    public static final int L = 2132017856;
    public static final int L0 = 2132022564;
    public static final int L1 = 2132023860;
    public static final int M = 2132017941;
    public static final int M0 = 2132022565;
    public static final int M1 = 2132023861;
    public static final int N = 2132017988;
    public static final int N0 = 2132022569;
    public static final int N1 = 2132023957;
    public static final int O = 2132018018;
    public static final int O0 = 2132022570;
    public static final int O1 = 2132023959;
    public static final int P = 2132018031;
    public static final int P0 = 2132022650;
    public static final int P1 = 2132023960;
    public static final int Q = 2132018235;
    public static final int Q0 = 2132022654;
    public static final int Q1 = 2132023961;
    public static final int R = 2132018236;
    public static final int R0 = 2132022660;
    public static final int R1 = 2132023962;
    public static final int S = 2132018238;
    public static final int S0 = 2132022716;
    public static final int S1 = 2132023963;
    public static final int T = 2132018243;
    public static final int T0 = 2132022717;
    public static final int T1 = 2132023964;
    public static final int U = 2132018251;
    public static final int U0 = 2132022843;
    public static final int U1 = 2132023966;
    public static final int V = 2132018255;
    public static final int V0 = 2132022934;
    public static final int V1 = 2132023967;
    public static final int W = 2132018266;
    public static final int W0 = 2132022935;
    public static final int W1 = 2132023968;
    public static final int X = 2132018267;
    public static final int X0 = 2132022936;
    public static final int X1 = 2132023972;
    public static final int Y = 2132018276;
    public static final int Y0 = 2132022937;
    public static final int Y1 = 2132023973;
    public static final int Z = 2132018286;
    /**
     * Z0 (2132023050) and a1 (2132023051) are consecutive, so there is no gap between the 0 group
     * and the 1 group.
     */
    public static final int Z0 = 2132023050;
    public static final int Z1 = 2132023974;
    /**
     * a, at 2132017171, is the smallest value in the class and starts the rank order; h through l
     * form a run of consecutive numbers, 2132017289 to 2132017293.
     */
    public static final int a = 2132017171;
    /**
     * The 0-suffixed lowercase names resume just after Z (2132018286): a0 is 2132018306, so every
     * 0-suffixed name sits above every unsuffixed one.
     */
    public static final int a0 = 2132018306;
    public static final int a1 = 2132023051;
    /**
     * The 2 suffix covers only the fifteen names a2 through o2, starting at 2132023998, just above
     * Z1 (2132023974); no uppercase 2-suffixed names follow.
     */
    public static final int a2 = 2132023998;
    public static final int b = 2132017172;
    public static final int b0 = 2132018307;
    public static final int b1 = 2132023053;
    public static final int b2 = 2132023999;
    public static final int c = 2132017174;
    public static final int c0 = 2132018315;
    public static final int c1 = 2132023060;
    public static final int c2 = 2132024000;
    public static final int d = 2132017211;
    public static final int d0 = 2132018316;
    public static final int d1 = 2132023101;
    public static final int d2 = 2132024001;
    /**
     * define_AboutLibraries and define_fastadapter break the letter ordering. Their values,
     * 2132019346 and 2132019347, sit between h0 (2132019328) and i0 (2132019733). The R$string
     * classes in com.velnerix.bbm.account.bquk and com.velnerix.bbm.addToBasket declare the
     * same two names with the same two values.
     */
    public static final int define_AboutLibraries = 2132019346;
    public static final int define_fastadapter = 2132019347;
    public static final int e = 2132017264;
    public static final int e0 = 2132018324;
    public static final int e1 = 2132023154;
    public static final int e2 = 2132024040;
    public static final int f = 2132017287;
    /**
     * f0 jumps to 2132019306, 982 above e0 (2132018324), the widest step inside the lowercase 0
     * run; a name added here keeps the rank order only if its value falls between those two.
     */
    public static final int f0 = 2132019306;
    public static final int f1 = 2132023164;
    public static final int f2 = 2132024142;
    public static final int g = 2132017288;
    public static final int g0 = 2132019307;
    public static final int g1 = 2132023165;
    public static final int g2 = 2132024143;
    public static final int h = 2132017289;
    public static final int h0 = 2132019328;
    public static final int h1 = 2132023168;
    public static final int h2 = 2132024156;
    public static final int i = 2132017290;
    public static final int i0 = 2132019733;
    /**
     * Holds the same value, 2132023169, as d in com.velnerix.bbm.addToBasket.R$string.
     */
    public static final int i1 = 2132023169;
    public static final int i2 = 2132024158;
    public static final int j = 2132017291;
    public static final int j0 = 2132019734;
    public static final int j1 = 2132023177;
    public static final int j2 = 2132024160;
    public static final int k = 2132017292;
    public static final int k0 = 2132019736;
    public static final int k1 = 2132023183;
    public static final int k2 = 2132024166;
    public static final int l = 2132017293;
    public static final int l0 = 2132019747;
    public static final int l1 = 2132023191;
    public static final int l2 = 2132024167;
    public static final int m = 2132017519;
    public static final int m0 = 2132019798;
    public static final int m1 = 2132023192;
    public static final int m2 = 2132024185;
    public static final int n = 2132017535;
    public static final int n0 = 2132019866;
    public static final int n1 = 2132023197;
    public static final int n2 = 2132024239;
    public static final int o = 2132017569;
    public static final int o0 = 2132019878;
    public static final int o1 = 2132023198;
    /**
     * o2, at 2132024240, is the largest value and the last rank, one above n2.
     */
    public static final int o2 = 2132024240;
    public static final int p = 2132017574;
    public static final int p0 = 2132019957;
    public static final int p1 = 2132023199;
    public static final int q = 2132017599;
    public static final int q0 = 2132019958;
    public static final int q1 = 2132023208;
    public static final int r = 2132017600;
    public static final int r0 = 2132019959;
    public static final int r1 = 2132023213;
    public static final int s = 2132017601;
    public static final int s0 = 2132019962;
    public static final int s1 = 2132023248;
    public static final int t = 2132017602;
    public static final int t0 = 2132019963;
    public static final int t1 = 2132023255;
    public static final int u = 2132017603;
    public static final int u0 = 2132019974;
    public static final int u1 = 2132023266;
    public static final int v = 2132017604;
    public static final int v0 = 2132019975;
    public static final int v1 = 2132023267;
    public static final int w = 2132017605;
    public static final int w0 = 2132020020;
    public static final int w1 = 2132023290;
    public static final int x = 2132017627;
    public static final int x0 = 2132020031;
    public static final int x1 = 2132023294;
    public static final int y = 2132017628;
    public static final int y0 = 2132020040;
    public static final int y1 = 2132023305;
    public static final int z = 2132017629;
    public static final int z0 = 2132020041;
    public static final int z1 = 2132023433;

    /**
     * This private constructor is the only one, so no instance can be created and the constants
     * are read through the class name alone.
     */
    private R$string() {
    }
}
