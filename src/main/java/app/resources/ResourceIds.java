/*
 * Holds only static data: a long run of int constants whose values lie between 0 and 73, and a set
 * of final int arrays of large int values, with no methods and no instance state. The small
 * constants are compile-time constants, so any class that reads one gets the number copied into it
 * when compiled, and keeps that number until it is recompiled. The arrays are read through their
 * fields at run time. The fields can't be reassigned, but any code can write their elements, and
 * every reader sees such a write. Nothing in this class pairs a constant with a particular array,
 * so a caller that uses one as a position must keep it below that array's length.
 */
package app.resources;

// Attribute indices and the attribute id arrays they index into.
public final class ResourceIds {

    /**
     * Because these are compile-time constants, changing a value here has no effect on
     * already-compiled callers until they are rebuilt. Many names share a value: res_A0, res_B8,
     * res_D6, res_n0 and res_r all equal 6. A shared value tells nothing about which array a name
     * is meant for. Names also don't map to values by any single formula, as the runs traced
     * further down show.
     */
    public static final int res_A0 = 6;
    public static final int res_A1 = 28;
    public static final int res_A2 = 1;
    public static final int res_A4 = 9;
    public static final int res_A6 = 3;
    public static final int res_A8 = 5;
    /**
     * The capital-letter names ending in 9 go 57 at res_A9, up to 61 at res_E9, then jump to 64 at
     * res_F9 and end at 73 at res_O9, the largest value in the class. Together with res_a9 to
     * res_z9, which run 31 to 56, no name ending in 9 holds 62 or 63. A loop that steps from one
     * of these names to the next by adding one will therefore reach positions no name refers to.
     */
    public static final int res_A9 = 57;
    public static final int res_B0 = 7;
    public static final int res_B1 = 29;
    public static final int res_B4 = 10;
    public static final int res_B6 = 4;
    public static final int res_B8 = 6;
    public static final int res_B9 = 58;
    public static final int res_C0 = 8;
    public static final int res_C1 = 30;
    /**
     * The names ending in 5 never hold 5. res_C5 to res_G5 take 0 to 4, and the lowercase run
     * res_a5 to res_d5 takes 1 to 4 before res_e5 jumps to 6. Other small groups, such as
     * res_m5/res_n5, res_p5/res_q5 and res_t5 to res_v5, restart at 0.
     */
    public static final int res_C5 = 0;
    public static final int res_C6 = 5;
    public static final int res_C8 = 7;
    public static final int res_C9 = 59;
    public static final int res_D0 = 9;
    public static final int res_D1 = 31;
    public static final int res_D4 = 0;
    public static final int res_D5 = 1;
    public static final int res_D6 = 6;
    /**
     * res_D7 through res_Z7 rise by one with no gaps, from 0 to 22. res_a7 also starts at 22, so
     * res_Z7 and res_a7 are equal rather than consecutive.
     */
    public static final int res_D7 = 0;
    public static final int res_D8 = 8;
    public static final int res_D9 = 60;
    public static final int res_E0 = 10;
    public static final int res_E1 = 32;
    public static final int res_E3 = 0;
    public static final int res_E4 = 1;
    public static final int res_E5 = 2;
    public static final int res_E7 = 1;
    public static final int res_E8 = 9;
    public static final int res_E9 = 61;
    public static final int res_F0 = 11;
    public static final int res_F1 = 33;
    public static final int res_F3 = 1;
    public static final int res_F4 = 2;
    public static final int res_F5 = 3;
    /**
     * res_F6 is 0 and res_G6 is 2, so 1 is skipped here. From res_G6 on, the capital names ending
     * in 6 rise by one each up to 21 at res_Z6. res_A6 to res_D6 form a separate run of 3 to 6.
     */
    public static final int res_F6 = 0;
    public static final int res_F7 = 2;
    public static final int res_F8 = 10;
    public static final int res_F9 = 64;
    /**
     * resG through resZ, the names without an underscore, take 0 to 19 in letter order with no
     * gaps: resG is 0, resP is 9 and resZ is 19. Each value is its letter's distance from G. A
     * position of 19 is only in range for an array of at least 20 entries. With a one-entry array
     * such as arr_b, only resG's 0 would be in range.
     */
    public static final int resG = 0;
    public static final int res_G0 = 12;
    public static final int res_G1 = 34;
    public static final int res_G3 = 2;
    public static final int res_G4 = 3;
    public static final int res_G5 = 4;
    public static final int res_G6 = 2;
    public static final int res_G7 = 3;
    public static final int res_G8 = 11;
    public static final int res_G9 = 65;
    public static final int resH = 1;
    public static final int res_H0 = 13;
    public static final int res_H1 = 35;
    public static final int res_H4 = 4;
    public static final int res_H6 = 3;
    public static final int res_H7 = 4;
    public static final int res_H8 = 12;
    public static final int res_H9 = 66;
    public static final int resI = 2;
    public static final int res_I0 = 14;
    public static final int res_I1 = 36;
    public static final int res_I4 = 5;
    public static final int res_I6 = 4;
    public static final int res_I7 = 5;
    public static final int res_I8 = 13;
    public static final int res_I9 = 67;
    public static final int resJ = 3;
    public static final int res_J0 = 15;
    public static final int res_J1 = 37;
    public static final int res_J4 = 6;
    public static final int res_J6 = 5;
    public static final int res_J7 = 6;
    public static final int res_J8 = 14;
    public static final int res_J9 = 68;
    public static final int resK = 4;
    public static final int res_K0 = 16;
    /**
     * The capital names ending in 1 run 28 to 37 from res_A1 to res_J1, then 39 here, so 38 is
     * skipped. The lowercase run from res_a1 at 1 to res_z1 at 27 skips only 2, between res_a1 and
     * res_b1 at 3. Capital res_P1 to res_Y1 form short separate runs starting at 0.
     */
    public static final int res_K1 = 39;
    public static final int res_K4 = 7;
    public static final int res_K6 = 6;
    public static final int res_K7 = 7;
    public static final int res_K8 = 15;
    public static final int res_K9 = 69;
    public static final int resL = 5;
    public static final int res_L0 = 17;
    public static final int res_L1 = 40;
    public static final int res_L3 = 0;
    public static final int res_L4 = 8;
    public static final int res_L6 = 7;
    public static final int res_L7 = 8;
    public static final int res_L8 = 16;
    public static final int res_L9 = 70;
    public static final int resM = 6;
    public static final int res_M0 = 18;
    public static final int res_M1 = 41;
    public static final int res_M3 = 1;
    public static final int res_M4 = 9;
    public static final int res_M6 = 8;
    public static final int res_M7 = 9;
    public static final int res_M8 = 17;
    public static final int res_M9 = 71;
    public static final int resN = 7;
    public static final int res_N0 = 19;
    public static final int res_N3 = 2;
    public static final int res_N6 = 9;
    public static final int res_N7 = 10;
    public static final int res_N8 = 18;
    public static final int res_N9 = 72;
    public static final int resO = 8;
    public static final int res_O0 = 20;
    public static final int res_O2 = 0;
    public static final int res_O3 = 3;
    public static final int res_O4 = 0;
    public static final int res_O6 = 10;
    public static final int res_O7 = 11;
    public static final int res_O8 = 19;
    public static final int res_O9 = 73;
    public static final int resP = 9;
    public static final int res_P0 = 21;
    public static final int res_P1 = 0;
    public static final int res_P2 = 1;
    public static final int res_P3 = 4;
    public static final int res_P4 = 1;
    public static final int res_P6 = 11;
    public static final int res_P7 = 12;
    public static final int res_P8 = 20;
    public static final int resQ = 10;
    /**
     * The capital names ending in 0 run from 6 at res_A0 to 21 at res_P0 and then 23 here,
     * skipping 22. res_c0 in the lowercase run is the name that holds 22.
     */
    public static final int res_Q0 = 23;
    public static final int res_Q1 = 1;
    public static final int res_Q3 = 5;
    public static final int res_Q4 = 2;
    public static final int res_Q6 = 12;
    public static final int res_Q7 = 13;
    public static final int res_Q8 = 21;
    /**
     * res_Q9, res_R9 and res_S9 restart at 0 instead of continuing the 57 to 73 run above. The
     * same restart happens at res_V9 through res_Z9, which hold 0 to 4. A name's digit suffix
     * therefore doesn't fix its value range.
     */
    public static final int res_Q9 = 0;
    public static final int resR = 11;
    public static final int res_R1 = 2;
    public static final int res_R2 = 0;
    public static final int res_R3 = 6;
    public static final int res_R4 = 3;
    public static final int res_R6 = 13;
    public static final int res_R7 = 14;
    public static final int res_R8 = 22;
    public static final int res_R9 = 1;
    public static final int resS = 12;
    public static final int res_S2 = 1;
    public static final int res_S4 = 4;
    public static final int res_S6 = 14;
    public static final int res_S7 = 15;
    public static final int res_S8 = 23;
    public static final int res_S9 = 2;
    public static final int resT = 13;
    public static final int res_T1 = 0;
    public static final int res_T2 = 2;
    public static final int res_T3 = 0;
    public static final int res_T4 = 5;
    public static final int res_T6 = 15;
    public static final int res_T7 = 16;
    public static final int res_T8 = 24;
    public static final int resU = 14;
    public static final int res_U0 = 3;
    public static final int res_U1 = 1;
    public static final int res_U2 = 3;
    public static final int res_U3 = 1;
    public static final int res_U4 = 6;
    public static final int res_U6 = 16;
    public static final int res_U7 = 17;
    public static final int res_U8 = 25;
    public static final int resV = 15;
    public static final int res_V2 = 4;
    public static final int res_V3 = 2;
    public static final int res_V4 = 7;
    public static final int res_V6 = 17;
    public static final int res_V7 = 18;
    public static final int res_V8 = 26;
    public static final int res_V9 = 0;
    public static final int resW = 16;
    public static final int res_W0 = 0;
    public static final int res_W1 = 0;
    public static final int res_W2 = 5;
    public static final int res_W3 = 3;
    /**
     * res_V4 is 7 and res_W4 is 11, so 8, 9 and 10 are not held by the res_O4 to res_X4 run.
     * res_X4 continues from here at 12.
     */
    public static final int res_W4 = 11;
    public static final int res_W6 = 18;
    public static final int res_W7 = 19;
    public static final int res_W8 = 27;
    public static final int res_W9 = 1;
    public static final int resX = 17;
    public static final int res_X1 = 1;
    public static final int res_X2 = 6;
    public static final int res_X3 = 4;
    public static final int res_X4 = 12;
    public static final int res_X6 = 19;
    public static final int res_X7 = 20;
    public static final int res_X8 = 28;
    public static final int res_X9 = 2;
    public static final int resY = 18;
    public static final int res_Y1 = 2;
    public static final int res_Y2 = 7;
    public static final int res_Y3 = 5;
    public static final int res_Y6 = 20;
    public static final int res_Y7 = 21;
    public static final int res_Y8 = 29;
    public static final int res_Y9 = 3;
    public static final int resZ = 19;
    public static final int res_Z0 = 0;
    public static final int res_Z2 = 8;
    public static final int res_Z3 = 6;
    public static final int res_Z4 = 0;
    public static final int res_Z6 = 21;
    public static final int res_Z7 = 22;
    public static final int res_Z8 = 30;
    public static final int res_Z9 = 4;
    public static final int res_a0 = 20;
    public static final int res_a1 = 1;
    public static final int res_a2 = 0;
    public static final int res_a3 = 9;
    public static final int res_a4 = 7;
    public static final int res_a5 = 1;
    public static final int res_a6 = 0;
    public static final int res_a7 = 22;
    public static final int res_a8 = 23;
    public static final int res_a9 = 31;
    public static final int res_aa = 5;
    public static final int res_b0 = 21;
    public static final int res_b1 = 3;
    public static final int res_b2 = 1;
    public static final int res_b3 = 10;
    public static final int res_b4 = 8;
    public static final int res_b5 = 2;
    public static final int res_b7 = 23;
    public static final int res_b8 = 24;
    public static final int res_b9 = 32;
    public static final int res_ba = 6;
    public static final int res_c0 = 22;
    public static final int res_c1 = 4;
    public static final int res_c2 = 2;
    public static final int res_c3 = 11;
    public static final int res_c4 = 9;
    public static final int res_c5 = 3;
    public static final int res_c6 = 0;
    public static final int res_c7 = 24;
    public static final int res_c8 = 25;
    public static final int res_c9 = 33;
    public static final int res_ca = 7;
    public static final int res_d0 = 23;
    public static final int res_d1 = 5;
    public static final int res_d2 = 3;
    public static final int res_d3 = 12;
    public static final int res_d4 = 10;
    public static final int res_d5 = 4;
    public static final int res_d6 = 1;
    public static final int res_d7 = 25;
    public static final int res_d8 = 26;
    public static final int res_d9 = 34;
    public static final int res_da = 8;
    public static final int res_e0 = 24;
    public static final int res_e1 = 6;
    public static final int res_e2 = 4;
    /**
     * res_d3 is 12 and res_e3 is 15, so no lowercase name ending in 3 holds 13 or 14. res_f3 then
     * continues at 16.
     */
    public static final int res_e3 = 15;
    public static final int res_e4 = 11;
    public static final int res_e5 = 6;
    public static final int res_e7 = 26;
    public static final int res_e9 = 35;
    public static final int res_f0 = 25;
    public static final int res_f1 = 7;
    public static final int res_f2 = 5;
    public static final int res_f3 = 16;
    public static final int res_f4 = 12;
    public static final int res_f5 = 7;
    public static final int res_f7 = 27;
    public static final int res_f8 = 0;
    public static final int res_f9 = 36;
    public static final int res_g0 = 26;
    public static final int res_g1 = 8;
    public static final int res_g2 = 6;
    public static final int res_g4 = 13;
    public static final int res_g5 = 8;
    public static final int res_g6 = 0;
    public static final int res_g7 = 28;
    public static final int res_g8 = 1;
    public static final int res_g9 = 37;
    public static final int res_h1 = 9;
    public static final int res_h2 = 7;
    public static final int res_h3 = 0;
    public static final int res_h4 = 14;
    public static final int res_h5 = 9;
    public static final int res_h7 = 29;
    public static final int res_h8 = 2;
    public static final int res_h9 = 38;
    public static final int res_i0 = 1;
    public static final int res_i1 = 10;
    public static final int res_i2 = 8;
    public static final int res_i4 = 15;
    public static final int res_i5 = 10;
    public static final int res_i8 = 3;
    public static final int res_i9 = 39;
    public static final int res_j0 = 2;
    public static final int res_j1 = 11;
    public static final int res_j2 = 9;
    public static final int res_j4 = 16;
    public static final int res_j6 = 0;
    public static final int res_j8 = 4;
    public static final int res_j9 = 40;
    public static final int res_k0 = 3;
    public static final int res_k1 = 12;
    public static final int res_k2 = 10;
    /**
     * res_j4 is 16 and res_k4 is 19, so 17 and 18 are skipped in the lowercase run that starts at
     * 7 with res_a4 and ends at 21 with res_m4.
     */
    public static final int res_k4 = 19;
    public static final int res_k7 = 0;
    public static final int res_k8 = 5;
    public static final int res_k9 = 41;
    /**
     * The single-letter lowercase names res_l through res_t take 0 to 8 in letter order, and
     * res_w, res_x and res_y restart at 0 to 2. res_l and res_w both being 0 is one more case of
     * equal values on unrelated names.
     */
    public static final int res_l = 0;
    public static final int res_l0 = 4;
    public static final int res_l1 = 13;
    public static final int res_l2 = 11;
    public static final int res_l4 = 20;
    public static final int res_l7 = 1;
    public static final int res_l8 = 6;
    public static final int res_l9 = 42;
    public static final int res_m = 1;
    public static final int res_m0 = 5;
    public static final int res_m1 = 14;
    public static final int res_m2 = 12;
    public static final int res_m3 = 0;
    public static final int res_m4 = 21;
    public static final int res_m5 = 0;
    public static final int res_m7 = 2;
    public static final int res_m8 = 7;
    public static final int res_m9 = 43;
    public static final int res_n = 2;
    public static final int res_n0 = 6;
    public static final int res_n1 = 15;
    public static final int res_n2 = 13;
    public static final int res_n3 = 1;
    public static final int res_n5 = 1;
    public static final int res_n6 = 0;
    public static final int res_n7 = 3;
    public static final int res_n8 = 8;
    public static final int res_n9 = 44;
    public static final int res_o = 3;
    public static final int res_o0 = 7;
    public static final int res_o1 = 16;
    public static final int res_o2 = 14;
    public static final int res_o3 = 2;
    public static final int res_o4 = 0;
    public static final int res_o6 = 1;
    public static final int res_o7 = 4;
    public static final int res_o8 = 9;
    public static final int res_o9 = 45;
    public static final int res_p = 4;
    public static final int res_p0 = 8;
    public static final int res_p1 = 17;
    public static final int res_p2 = 15;
    public static final int res_p4 = 1;
    public static final int res_p5 = 0;
    public static final int res_p6 = 2;
    public static final int res_p7 = 5;
    public static final int res_p8 = 10;
    public static final int res_p9 = 46;
    public static final int res_q = 5;
    public static final int res_q0 = 9;
    public static final int res_q1 = 18;
    public static final int res_q2 = 16;
    public static final int res_q4 = 2;
    public static final int res_q5 = 1;
    public static final int res_q6 = 3;
    public static final int res_q7 = 6;
    /**
     * res_p8 is 10, res_q8 is 12 and res_r8 is 14, so 11 and 13 are not held by this lowercase
     * run. By contrast, res_A8 through res_Z8 climb from 5 to 30 with no gaps.
     */
    public static final int res_q8 = 12;
    public static final int res_q9 = 47;
    public static final int res_r = 6;
    public static final int res_r1 = 19;
    public static final int res_r2 = 17;
    public static final int res_r4 = 3;
    public static final int res_r6 = 4;
    public static final int res_r7 = 7;
    public static final int res_r8 = 14;
    public static final int res_r9 = 48;
    public static final int res_s = 7;
    public static final int res_s1 = 20;
    public static final int res_s2 = 18;
    public static final int res_s6 = 5;
    public static final int res_s7 = 8;
    public static final int res_s9 = 49;
    public static final int res_t = 8;
    public static final int res_t1 = 21;
    public static final int res_t2 = 19;
    public static final int res_t4 = 1;
    public static final int res_t5 = 0;
    public static final int res_t6 = 6;
    public static final int res_t7 = 9;
    public static final int res_t8 = 0;
    public static final int res_t9 = 50;
    public static final int res_u0 = 0;
    public static final int res_u1 = 22;
    public static final int res_u2 = 20;
    public static final int res_u4 = 2;
    public static final int res_u5 = 1;
    public static final int res_u6 = 7;
    public static final int res_u9 = 51;
    public static final int res_v0 = 1;
    public static final int res_v1 = 23;
    public static final int res_v2 = 21;
    public static final int res_v4 = 3;
    public static final int res_v5 = 2;
    public static final int res_v6 = 8;
    public static final int res_v8 = 0;
    public static final int res_v9 = 52;
    public static final int res_w = 0;
    public static final int res_w0 = 2;
    public static final int res_w1 = 24;
    public static final int res_w2 = 22;
    public static final int res_w4 = 4;
    public static final int res_w6 = 9;
    public static final int res_w8 = 1;
    public static final int res_w9 = 53;
    public static final int res_x = 1;
    public static final int res_x0 = 3;
    public static final int res_x1 = 25;
    public static final int res_x2 = 23;
    public static final int res_x4 = 5;
    public static final int res_x5 = 0;
    public static final int res_x8 = 2;
    public static final int res_x9 = 54;
    public static final int res_y = 2;
    public static final int res_y0 = 4;
    public static final int res_y1 = 26;
    public static final int res_y4 = 7;
    public static final int res_y5 = 1;
    public static final int res_y8 = 3;
    public static final int res_y9 = 55;
    public static final int res_z0 = 5;
    public static final int res_z1 = 27;
    public static final int res_z2 = 0;
    public static final int res_z4 = 8;
    public static final int res_z5 = 2;
    public static final int res_z6 = 2;
    public static final int res_z8 = 4;
    public static final int res_z9 = 56;
    /**
     * This array has 29 entries, so valid positions are 0 to 28. A name holding 28, such as
     * res_A1, reaches its last entry, and 29 would throw ArrayIndexOutOfBoundsException. Position
     * 12 holds 2130969112, the same value found at position 3 of arr_k and position 0 of arr_L2. A
     * position only means something relative to the array it is used with.
     */
    public static final int[] arr_a = {
        2130968673, 2130968680, 2130968681, 2130968993, 2130968994, 2130968995, 2130968996, 2130968997,
        2130968998, 2130969042, 2130969074, 2130969075, 2130969112, 2130969258, 2130969267, 2130969274,
        2130969275, 2130969279, 2130969303, 2130969331, 2130969477, 2130969622, 2130969684, 2130969708,
        2130969709, 2130969855, 2130969859, 2130970010, 2130970025,
    };
    /**
     * One entry, so only position 0 is in range. The same value is the first entry of arr_I2,
     * arr_C3 and arr_T5.
     */
    public static final int[] arr_b = {
        16842931,
    };
    /**
     * One entry. Its value also opens arr_T0 and appears inside arr_D2, arr_E2, arr_G2, arr_u8 and
     * arr_U9.
     */
    public static final int[] arr_c = {
        16843071,
    };
    /**
     * Zero-length, so every index, including 0, throws ArrayIndexOutOfBoundsException, and a loop
     * over it runs zero times. Each empty initializer creates its own object, so arr_d and arr_z
     * are different references even though both are empty.
     */
    public static final int[] arr_d = {};
    /**
     * Six entries. Its first two values and its last three also occur in arr_a. 2130968908 at
     * position 2 does not occur in arr_a, so the two arrays can't be treated as prefix and
     * extension of each other.
     */
    public static final int[] arr_e = {
        2130968673, 2130968680, 2130968908, 2130969258, 2130969859, 2130970025,
    };
    public static final int[] arr_f = {
        2130969144, 2130969310,
    };
    /**
     * Eight entries in ascending order: one value in the smaller band first, then seven in the
     * larger band. A name holding 8 or more is out of range here.
     */
    public static final int[] arr_g = {
        16842994, 2130968804, 2130968807, 2130969465, 2130969466, 2130969617, 2130969790, 2130969798,
    };
    /**
     * Holds the same six values, in the same order, as arr_w7. They are separate array objects, so
     * a write to an element of one is not seen through the other.
     */
    public static final int[] arr_h = {
        16843036, 16843156, 16843157, 16843158, 16843532, 16843533,
    };
    /**
     * 16843161 sits at position 1 here but at position 0 in both arr_x7 and arr_j. Code that reads
     * that value through a fixed position must use the position that matches the array it reads.
     */
    public static final int[] arr_i = {
        16842960, 16843161,
    };
    public static final int[] arr_j = {
        16843161, 16843849, 16843850, 16843851,
    };
    /**
     * Nine entries, ascending: three smaller values at positions 0 to 2, then six larger ones.
     * 2130969112 at position 3 is the value that is alone in arr_L2.
     */
    public static final int[] arr_k = {
        16842964, 16843919, 16844096, 2130969112, 2130969145, 2130969452, 2130969453, 2130969454,
        2130969845,
    };
    /**
     * Four entries, so valid positions are 0 to 3. A name such as resK at 4 is already out of
     * range here.
     */
    public static final int[] arr_u = {
        2130969836, 2130969837, 2130969841, 2130969842,
    };
    /**
     * Three consecutive values, so the entry at position i equals 2130969447 plus i; position 2
     * gives 2130969449.
     */
    public static final int[] arr_v = {
        2130969447, 2130969448, 2130969449,
    };
    /**
     * Zero-length like arr_d: any index throws and iteration does nothing.
     */
    public static final int[] arr_z = {};
    public static final int[] arr_A = {
        16843033, 2130969823, 2130970006, 2130970008,
    };
    public static final int[] arr_B = {
        16843074, 2130970000, 2130970001, 2130970002,
    };
    /**
     * Seven entries, all in the smaller band. No value from the larger band occurs here.
     */
    public static final int[] arr_C = {
        16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667,
    };
    /**
     * 22 entries, valid positions 0 to 21. The four values that close arr_e8 (2130969221,
     * 2130969230, 2130969912, 2130969968) all occur here too, but not next to each other, because
     * 2130969362 and 2130969456 fall between them.
     */
    public static final int[] arr_D = {
        16842804, 2130968661, 2130968662, 2130968663, 2130968664, 2130968665, 2130969090, 2130969091,
        2130969092, 2130969093, 2130969095, 2130969096, 2130969097, 2130969098, 2130969116, 2130969183,
        2130969221, 2130969230, 2130969362, 2130969456, 2130969912, 2130969968,
    };
    /**
     * The longest array in the class. Counting its rows gives 127 entries, so positions 0 to 126
     * are valid, and even 73, the largest small constant, is in range. Its values run in ascending
     * order, with the two smaller-band values at positions 0 and 1.
     */
    public static final int[] arr_E = {
        16842839, 16842926, 2130968588, 2130968589, 2130968590, 2130968591, 2130968592, 2130968593,
        2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968602,
        2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610,
        2130968611, 2130968612, 2130968613, 2130968614, 2130968615, 2130968616, 2130968617, 2130968618,
        2130968619, 2130968620, 2130968626, 2130968630, 2130968631, 2130968632, 2130968633, 2130968659,
        2130968772, 2130968796, 2130968797, 2130968798, 2130968799, 2130968800, 2130968809, 2130968810,
        2130968852, 2130968863, 2130968921, 2130968922, 2130968923, 2130968925, 2130968926, 2130968927,
        2130968928, 2130968953, 2130968955, 2130968977, 2130969011, 2130969065, 2130969070, 2130969071,
        2130969080, 2130969085, 2130969103, 2130969104, 2130969108, 2130969109, 2130969111, 2130969274,
        2130969293, 2130969461, 2130969462, 2130969463, 2130969464, 2130969467, 2130969468, 2130969469,
        2130969470, 2130969471, 2130969472, 2130969473, 2130969474, 2130969475, 2130969654, 2130969655,
        2130969656, 2130969683, 2130969685, 2130969716, 2130969719, 2130969720, 2130969721, 2130969749,
        2130969754, 2130969756, 2130969757, 2130969810, 2130969811, 2130969872, 2130969935, 2130969937,
        2130969938, 2130969939, 2130969941, 2130969942, 2130969943, 2130969944, 2130969956, 2130969957,
        2130970028, 2130970029, 2130970031, 2130970032, 2130970088, 2130970109, 2130970110, 2130970111,
        2130970112, 2130970113, 2130970114, 2130970115, 2130970116, 2130970117, 2130970118,
    };
    /**
     * 27 entries, valid positions 0 to 26. A name such as res_B1 at 29 or res_A1 at 28 would be
     * out of range here though fine for arr_a.
     */
    public static final int[] arr_F = {
        2130968657, 2130968674, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968690,
        2130968691, 2130968692, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698,
        2130968699, 2130968700, 2130969276, 2130969277, 2130969361, 2130969537, 2130969542, 2130969630,
        2130969632, 2130970086, 2130970087,
    };
    /**
     * Ten entries, with one smaller-band value first at position 0.
     */
    public static final int[] arr_h0 = {
        16843065, 2130969264, 2130969304, 2130969309, 2130969555, 2130969777, 2130969779, 2130970041,
        2130970044, 2130970051,
    };
    /**
     * 17 entries. 2130969112 sits at position 2 here, compared with 12 in arr_a and 3 in arr_k.
     */
    public static final int[] arr_r0 = {
        2130968628, 2130968682, 2130969112, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167,
        2130969168, 2130969169, 2130969268, 2130969549, 2130969621, 2130969645, 2130969647, 2130969648,
        2130969731,
    };
    /**
     * Five entries ending with 2130969763 and 2130969771, the pair that makes up the whole of
     * arr_o5. Its first value, 16843072, is also the second entry of arr_T0.
     */
    public static final int[] arr_s0 = {
        16843072, 2130968983, 2130969324, 2130969763, 2130969771,
    };
    /**
     * 24 entries, valid positions 0 to 23. The arr_o5 pair sits side by side near the end, just
     * before the last value 2130969776.
     */
    public static final int[] arr_t0 = {
        16843039, 16843040, 16843840, 2130968682, 2130968758, 2130968759, 2130968760, 2130968761,
        2130968762, 2130968764, 2130968765, 2130968766, 2130968767, 2130969245, 2130969484, 2130969485,
        2130969486, 2130969645, 2130969647, 2130969648, 2130969652, 2130969763, 2130969771, 2130969776,
    };
    /**
     * One entry, so only position 0 is in range.
     */
    public static final int[] arr_R0 = {
        2130968639,
    };
    public static final int[] arr_S0 = {
        2130969715, 2130969774,
    };
    /**
     * 13 entries. Positions 0 and 1 hold the value of arr_c and the first value of arr_s0, in that
     * order.
     */
    public static final int[] arr_T0 = {
        16843071, 16843072, 2130968820, 2130968821, 2130968822, 2130968824, 2130968825, 2130968826,
        2130968999, 2130969000, 2130969002, 2130969003, 2130969005,
    };
    /**
     * Eleven consecutive values, so the entry at position i equals 2130968834 plus i. Position 10
     * gives 2130968844, and position 11 is already out of range.
     */
    public static final int[] arr_V0 = {
        2130968834, 2130968835, 2130968836, 2130968837, 2130968838, 2130968839, 2130968840, 2130968841,
        2130968842, 2130968843, 2130968844,
    };
    /**
     * Four entries, one smaller-band value followed by three larger ones.
     */
    public static final int[] arr_X0 = {
        16843016, 2130968849, 2130968850, 2130968851,
    };
    /**
     * 42 entries, valid positions 0 to 41. The first seven are smaller-band values. A name such as
     * res_A9 at 57 reads past the end here, although it is in range for arr_E.
     */
    public static final int[] arr_Y0 = {
        16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968855, 2130968856,
        2130968860, 2130968861, 2130968865, 2130968866, 2130968867, 2130968869, 2130968870, 2130968871,
        2130968872, 2130968873, 2130968874, 2130968875, 2130968880, 2130968881, 2130968882, 2130968884,
        2130968901, 2130968902, 2130968903, 2130968904, 2130968905, 2130968906, 2130968907, 2130969129,
        2130969265, 2130969280, 2130969285, 2130969735, 2130969763, 2130969771, 2130969786, 2130969958,
        2130969974,
    };
    /**
     * Seven entries. Its last three values also occur in arr_n4, where they are preceded by
     * different entries.
     */
    public static final int[] arr_N1 = {
        2130968854, 2130968876, 2130968877, 2130968878, 2130969760, 2130969799, 2130969801,
    };
    public static final int[] arr_O1 = {
        2130969305, 2130969307, 2130969308,
    };
    public static final int[] arr_S1 = {
        2130968897, 2130968900,
    };
    public static final int[] arr_V1 = {
        2130968898, 2130969515, 2130969761,
    };
    /**
     * 24 entries, all in the larger band, valid positions 0 to 23.
     */
    public static final int[] arr_Z1 = {
        2130968912, 2130968913, 2130968914, 2130969006, 2130969147, 2130969148, 2130969149, 2130969150,
        2130969151, 2130969152, 2130969153, 2130969154, 2130969162, 2130969238, 2130969541, 2130969743,
        2130969745, 2130969846, 2130970010, 2130970012, 2130970013, 2130970021, 2130970024, 2130970027,
    };
    public static final int[] arr_y2 = {
        2130969377, 2130969378,
    };
    public static final int[] arr_B2 = {
        16843173, 16843551, 16844359, 2130968640, 2130969357,
    };
    public static final int[] arr_C2 = {
        16843015, 2130968801, 2130968811, 2130968812,
    };
    /**
     * Shares a long stretch of consecutive values starting at 2130969379 with arr_E2 and arr_G2.
     * arr_D2 and arr_E2 both hold 2130969397 and 2130969420, but arr_G2 holds neither, so entries
     * after those points sit at different positions in arr_G2 than a straight count would give.
     */
    public static final int[] arr_D2 = {
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
        16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
        16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968645, 2130968648,
        2130968702, 2130968703, 2130968704, 2130968847, 2130968988, 2130968989, 2130969089, 2130969201,
        2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209,
        2130969210, 2130969211, 2130969212, 2130969213, 2130969215, 2130969216, 2130969217, 2130969218,
        2130969219, 2130969250, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384,
        2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392,
        2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400,
        2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408,
        2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416,
        2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424,
        2130969426, 2130969427, 2130969431, 2130969432, 2130969433, 2130969434, 2130969435, 2130969436,
        2130969437, 2130969440, 2130969451, 2130969611, 2130969612, 2130969662, 2130969670, 2130969676,
        2130969710, 2130969711, 2130969712, 2130970054, 2130970056, 2130970058, 2130970093,
    };
    /**
     * Opens with the same value as arr_D2 and arr_G2, but then includes smaller-band values that
     * those two lack, such as 16842965 to 16842969. Later entries therefore fall at different
     * positions than in either of them.
     */
    public static final int[] arr_E2 = {
        16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
        16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
        16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968702, 2130968703, 2130968704,
        2130968847, 2130968888, 2130968889, 2130968890, 2130968891, 2130968892, 2130968985, 2130968988,
        2130968989, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207,
        2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969215, 2130969216,
        2130969217, 2130969218, 2130969219, 2130969250, 2130969370, 2130969379, 2130969380, 2130969381,
        2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389,
        2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397,
        2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405,
        2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413,
        2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421,
        2130969422, 2130969423, 2130969424, 2130969426, 2130969427, 2130969431, 2130969432, 2130969433,
        2130969434, 2130969435, 2130969436, 2130969437, 2130969440, 2130969445, 2130969451,
    };
    public static final int[] arr_F2 = {
        2130968991, 2130969675,
    };
    /**
     * Like arr_D2, but with 16843189 and 16843190 added in the smaller band and 2130969397 and
     * 2130969420 left out of the consecutive stretch. Because of this, one name can't serve as the
     * position of the same value in both arrays.
     */
    public static final int[] arr_G2 = {
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
        16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
        16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
        2130968645, 2130968648, 2130968702, 2130968703, 2130968704, 2130968847, 2130968984, 2130968988,
        2130968989, 2130969062, 2130969089, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205,
        2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213,
        2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969250, 2130969379, 2130969380,
        2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388,
        2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396,
        2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405,
        2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413,
        2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969421, 2130969422,
        2130969423, 2130969424, 2130969426, 2130969427, 2130969431, 2130969432, 2130969433, 2130969434,
        2130969435, 2130969436, 2130969437, 2130969440, 2130969451, 2130969611, 2130969612, 2130969662,
        2130969670, 2130969676, 2130969712, 2130970056, 2130970058,
    };
    public static final int[] arr_H2 = {
        2130969356, 2130969844,
    };
    /**
     * Seven entries. Position 0 holds the single value of arr_b.
     */
    public static final int[] arr_I2 = {
        16842931, 2130969374, 2130969375, 2130969376, 2130969425, 2130969438, 2130969439,
    };
    public static final int[] arr_J2 = {
        2130968656, 2130969036, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969043,
        2130969044, 2130969045, 2130969551,
    };
    public static final int[] arr_K2 = {
        2130968654, 2130968655, 2130968701, 2130968920, 2130969094, 2130969243, 2130969809, 2130969981,
    };
    /**
     * One entry, 2130969112. The same value sits inside arr_a, arr_k, arr_r0, arr_M2, arr_Q2,
     * arr_S3, arr_R5, arr_T5, arr_k6 and arr_j7.
     */
    public static final int[] arr_L2 = {
        2130969112,
    };
    public static final int[] arr_M2 = {
        2130968911, 2130969112, 2130969155, 2130969156, 2130969265, 2130969786, 2130969791,
    };
    /**
     * Two consecutive values. arr_g3 holds only the first, so the second is reachable at position
     * 1 here and not at all in arr_g3.
     */
    public static final int[] arr_N2 = {
        2130968756, 2130968757,
    };
    /**
     * 17 entries. 16842766 at position 0 also opens arr_n4, arr_H5, arr_E6 and arr_u8, and is the
     * second entry of arr_I5.
     */
    public static final int[] arr_Q2 = {
        16842766, 2130968682, 2130968683, 2130968771, 2130969112, 2130969129, 2130969170, 2130969171,
        2130969265, 2130969278, 2130969539, 2130969706, 2130969735, 2130969763, 2130969771, 2130969786,
        2130970081,
    };
    public static final int[] arr_g3 = {
        2130968756,
    };
    public static final int[] arr_i3 = {
        2130969342, 2130969458,
    };
    /**
     * Seven consecutive values: the entry at position i equals 2130969222 plus i, ending with
     * 2130969228 at position 6.
     */
    public static final int[] arr_j3 = {
        2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228,
    };
    /**
     * Ten entries, five from each band, in ascending order.
     */
    public static final int[] arr_k3 = {
        16844082, 16844083, 16844095, 16844143, 16844144, 2130969220, 2130969229, 2130969230, 2130969231,
        2130970063,
    };
    public static final int[] arr_l3 = {
        16843017, 16843264, 2130969240,
    };
    /**
     * Three entries. arr_q3 has the same first and last values without 16842960, so 16842961 is at
     * position 2 here and at position 1 there.
     */
    public static final int[] arr_p3 = {
        16842755, 16842960, 16842961,
    };
    public static final int[] arr_q3 = {
        16842755, 16842961,
    };
    /**
     * Twelve entries, all in the smaller band, valid positions 0 to 11.
     */
    public static final int[] arr_r3 = {
        16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
        16844049, 16844050, 16844051,
    };
    public static final int[] arr_s3 = {
        16843173, 16844052,
    };
    /**
     * 14 entries, all in the larger band.
     */
    public static final int[] arr_t3 = {
        2130968642, 2130968768, 2130968793, 2130969010, 2130969031, 2130969294, 2130969295, 2130969296,
        2130969297, 2130969643, 2130969737, 2130969738, 2130969740, 2130970101,
    };
    public static final int[] arr_u3 = {
        2130969484, 2130969485, 2130969486, 2130969645, 2130969647, 2130969648, 2130969650, 2130969652,
    };
    /**
     * 19 entries. Every value of arr_ea also occurs here, but shifted. For example, 16843770 is at
     * position 10 here and at position 9 in arr_ea, and 2130970054 is at 16 here and at 11 there.
     */
    public static final int[] arr_v3 = {
        16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
        16843560, 16843770, 16843840, 2130969035, 2130969242, 2130969611, 2130969613, 2130970054, 2130970056,
        2130970058,
    };
    /**
     * 21 entries. The first 16 match arr_y3 exactly. From position 16 on, each entry here is one
     * more than the entry at the same position of arr_y3: for example, position 16 holds
     * 2130970103 here and 2130970102 there.
     */
    public static final int[] arr_w3 = {
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
        16843840, 2130969035, 2130969242, 2130969611, 2130969613, 2130970056, 2130970058, 2130970103,
        2130970104, 2130970105, 2130970106, 2130970107,
    };
    public static final int[] arr_x3 = {
        2130969035, 2130969089, 2130969242, 2130969354, 2130969613, 2130969662, 2130969664, 2130969665,
        2130969666, 2130969667, 2130969802, 2130970056,
    };
    /**
     * Same length as arr_w3 and identical in positions 0 to 15. From position 16 on, each entry is
     * one less than in arr_w3, ending at 2130970106 instead of 2130970107.
     */
    public static final int[] arr_y3 = {
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
        16843840, 2130969035, 2130969242, 2130969611, 2130969613, 2130970056, 2130970058, 2130970102,
        2130970103, 2130970104, 2130970105, 2130970106,
    };
    public static final int[] arr_z3 = {
        2130969242, 2130969613, 2130969614, 2130969615, 2130969633, 2130969635, 2130969636, 2130970060,
        2130970061, 2130970062, 2130970090, 2130970091, 2130970092,
    };
    /**
     * Opens with the same value as arr_D2, arr_E2, arr_G2 and arr_ja, followed by the same
     * consecutive stretch from 2130969379, before ending with four values of its own.
     */
    public static final int[] arr_A3 = {
        16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
        2130968702, 2130968703, 2130968704, 2130968847, 2130968988, 2130968989, 2130969250, 2130969379,
        2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387,
        2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395,
        2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403,
        2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411,
        2130969412, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420,
        2130969421, 2130969422, 2130969423, 2130969424, 2130969426, 2130969427, 2130969431, 2130969432,
        2130969433, 2130969434, 2130969435, 2130969436, 2130969437, 2130969440, 2130969451, 2130969538,
        2130969546, 2130969554, 2130969558,
    };
    public static final int[] arr_B3 = {
        16842927, 16842948, 16843046, 16843047, 16843048, 2130969075, 2130969083, 2130969547, 2130969783,
    };
    public static final int[] arr_C3 = {
        16842931, 16842996, 16842997, 16843137,
    };
    public static final int[] arr_D3 = {
        2130969302, 2130969306, 2130970050,
    };
    public static final int[] arr_H3 = {
        16843436, 16843437,
    };
    public static final int[] arr_I3 = {
        2130968675, 2130968676, 2130968677, 2130968678, 2130968682,
    };
    /**
     * Six consecutive values: the entry at position i equals 2130969487 plus i, ending at
     * 2130969492.
     */
    public static final int[] arr_J3 = {
        2130969487, 2130969488, 2130969489, 2130969490, 2130969491, 2130969492,
    };
    public static final int[] arr_K3 = {
        16843296, 16843916, 2130969102, 2130969794, 2130969795, 2130969796, 2130969797,
    };
    /**
     * 22 entries. Positions 1 to 4 hold 16843191 to 16843194, the same four values that fill
     * positions 0 to 3 of arr_C4, one position lower.
     */
    public static final int[] arr_S3 = {
        16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968682, 2130968683, 2130969019,
        2130969112, 2130969279, 2130969281, 2130969282, 2130969283, 2130969286, 2130969287, 2130969735,
        2130969763, 2130969771, 2130969847, 2130969848, 2130970026,
    };
    public static final int[] arr_n4 = {
        16842766, 2130968853, 2130969760, 2130969801,
    };
    public static final int[] arr_s4 = {
        16843277, 2130968682, 2130969048, 2130969049, 2130969050, 2130969051, 2130969628, 2130969718,
        2130970123, 2130970124, 2130970125,
    };
    /**
     * Ten entries. Its first four values also appear in arr_S3 at positions 1 to 4.
     */
    public static final int[] arr_C4 = {
        16843191, 16843192, 16843193, 16843194, 2130969322, 2130969335, 2130969336, 2130969343,
        2130969344, 2130969350,
    };
    public static final int[] arr_N4 = {
        16843237, 2130968823, 2130968855, 2130968857, 2130968858, 2130968859, 2130968860, 2130969735,
        2130969763, 2130969771, 2130969838, 2130969847, 2130969848,
    };
    public static final int[] arr_Y4 = {
        16843015, 2130968801, 2130968803, 2130968805, 2130968806, 2130968811, 2130968845, 2130968862,
        2130969133, 2130969140, 2130970083,
    };
    public static final int[] arr_j5 = {
        2130969839, 2130969840,
    };
    public static final int[] arr_k5 = {
        2130969076, 2130969081, 2130969082, 2130969084, 2130969363,
    };
    public static final int[] arr_l5 = {
        2130968811, 2130970083,
    };
    /**
     * Two entries. This exact pair sits side by side inside many other arrays, such as arr_s0,
     * arr_t0, arr_Y0, arr_S3, arr_N4, arr_T5 and arr_u8.
     */
    public static final int[] arr_o5 = {
        2130969763, 2130969771,
    };
    public static final int[] arr_r5 = {
        2130969985, 2130969986, 2130969987, 2130969988, 2130970045, 2130970046, 2130970047,
    };
    /**
     * Three entries that match arr_w5 at positions 1 and 2. Only position 0 differs between the
     * two arrays.
     */
    public static final int[] arr_s5 = {
        16843958, 16844159, 2130969456,
    };
    public static final int[] arr_w5 = {
        16842804, 16844159, 2130969456,
    };
    public static final int[] arr_A5 = {
        2130968682, 2130968899, 2130969355,
    };
    public static final int[] arr_B5 = {
        2130969478, 2130969480, 2130969621, 2130969856, 2130970011,
    };
    /**
     * Six entries, all in the smaller band. All six values except 16843232 also occur in arr_I5,
     * mostly in the same relative order.
     */
    public static final int[] arr_H5 = {
        16842766, 16842960, 16843156, 16843230, 16843231, 16843232,
    };
    public static final int[] arr_I5 = {
        16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
        16843235, 16843236, 16843237, 16843375, 2130968601, 2130968621, 2130968623, 2130968641, 2130968992,
        2130969286, 2130969287, 2130969631, 2130969778, 2130970034,
    };
    public static final int[] arr_J5 = {
        16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969705, 2130969849,
    };
    /**
     * Six consecutive values: the entry at position i equals 2130969560 plus i.
     */
    public static final int[] arr_K5 = {
        2130969560, 2130969561, 2130969562, 2130969563, 2130969564, 2130969565,
    };
    public static final int[] arr_L5 = {
        2130968645, 2130968648, 2130969089, 2130969610, 2130969612, 2130969662, 2130969710, 2130969711,
        2130969712, 2130970056,
    };
    public static final int[] arr_M5 = {
        2130969634, 2130969637,
    };
    public static final int[] arr_N5 = {
        2130968651, 2130969032, 2130969370, 2130969571, 2130969611, 2130969787,
    };
    public static final int[] arr_O5 = {
        2130969052, 2130969371,
    };
    public static final int[] arr_P5 = {
        2130969908, 2130969909, 2130969910,
    };
    public static final int[] arr_Q5 = {
        16843093, 16843097, 16843173, 2130969483, 2130969763,
    };
    public static final int[] arr_R5 = {
        2130968624, 2130968682, 2130969112, 2130969319, 2130969320, 2130969327, 2130969328, 2130969332,
        2130969333, 2130969334, 2130969347, 2130969348, 2130969349, 2130969350, 2130969360, 2130969548,
    };
    public static final int[] arr_S5 = {
        2130969256, 2130969330, 2130969550, 2130969645, 2130969650, 2130969652, 2130969763, 2130969771,
    };
    /**
     * 36 entries, valid positions 0 to 35. The arr_o5 pair sits at positions 29 and 30.
     */
    public static final int[] arr_T5 = {
        16842931, 16842964, 16842973, 16843039, 2130968774, 2130969081, 2130969082, 2130969100,
        2130969112, 2130969256, 2130969320, 2130969323, 2130969326, 2130969327, 2130969328, 2130969329,
        2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341,
        2130969346, 2130969348, 2130969350, 2130969351, 2130969548, 2130969763, 2130969771, 2130969850,
        2130969851, 2130969852, 2130969853, 2130970035,
    };
    public static final int[] arr_U5 = {
        2130968895, 2130969906,
    };
    public static final int[] arr_V5 = {
        2130968658, 2130969086, 2130969087, 2130969088, 2130969455, 2130969534, 2130969545, 2130969616,
        2130969626, 2130969639, 2130969736, 2130969818, 2130969819, 2130969820, 2130969821, 2130969822,
        2130970037, 2130970038, 2130970039,
    };
    public static final int[] arr_W5 = {
        16843126, 16843465, 2130969642,
    };
    public static final int[] arr_X5 = {
        2130969835,
    };
    public static final int[] arr_Y5 = {
        16842972, 16843551, 2130969413, 2130969611, 2130970093,
    };
    /**
     * One entry, 2130969515, which is position 1 of arr_V1.
     */
    public static final int[] arr_Z5 = {
        2130969515,
    };
    public static final int[] arr_b6 = {
        2130969556, 2130970085,
    };
    public static final int[] arr_e6 = {
        2130969644, 2130969651,
    };
    public static final int[] arr_f6 = {
        16842948, 16842987, 16842993, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179,
        2130969372, 2130969733, 2130969808, 2130969824,
    };
    public static final int[] arr_h6 = {
        2130969312,
    };
    public static final int[] arr_i6 = {
        2130968763,
    };
    public static final int[] arr_k6 = {
        16842804, 16843087, 16843088, 2130968682, 2130969053, 2130969056, 2130969112, 2130969239,
        2130969266, 2130969621, 2130969847, 2130969848, 2130970009,
    };
    public static final int[] arr_l6 = {
        16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968646, 2130968647,
        2130968660, 2130968672, 2130968682, 2130968901, 2130968982, 2130969055, 2130969246, 2130969256,
        2130969266, 2130969288, 2130969369, 2130969713, 2130969714, 2130969746, 2130969747, 2130969748,
        2130969854, 2130969863, 2130970082, 2130970094,
    };
    /**
     * Ten entries with one value missing from an otherwise consecutive run. Positions 0 to 4 hold
     * 2130969014 plus the position, and positions 5 to 9 hold 2130969015 plus the position, so
     * position 5 gives 2130969020.
     */
    public static final int[] arr_m6 = {
        2130969014, 2130969015, 2130969016, 2130969017, 2130969018, 2130969020, 2130969021, 2130969022,
        2130969023, 2130969024,
    };
    public static final int[] arr_x6 = {
        2130968999, 2130969000, 2130969001, 2130969002, 2130969003, 2130969004, 2130969005, 2130969763,
        2130969771, 2130969847, 2130969848,
    };
    public static final int[] arr_y6 = {
        16843039, 16843040, 16843840, 2130968682, 2130968758, 2130969013, 2130969763, 2130969771,
    };
    /**
     * 30 entries, valid positions 0 to 29. Its last value, 2130970050, is also the last entry of
     * arr_D3.
     */
    public static final int[] arr_E6 = {
        16842766, 16842788, 16843078, 16843486, 16843487, 2130969251, 2130969252, 2130969358, 2130969359,
        2130969557, 2130969982, 2130969983, 2130969984, 2130969989, 2130969990, 2130969991, 2130969995,
        2130969996, 2130969997, 2130969998, 2130969999, 2130970003, 2130970004, 2130970005, 2130970041,
        2130970042, 2130970043, 2130970048, 2130970049, 2130970050,
    };
    /**
     * Three consecutive values, 2130969804 plus the position.
     */
    public static final int[] arr_i7 = {
        2130969804, 2130969805, 2130969806,
    };
    public static final int[] arr_j7 = {
        16843039, 2130968622, 2130968649, 2130968679, 2130968682, 2130968683, 2130969112, 2130969535,
        2130969763, 2130969771,
    };
    public static final int[] arr_u7 = {
        16842930, 16843126, 16843131, 16843362, 2130969684,
    };
    public static final int[] arr_v7 = {
        16842960, 2130968990,
    };
    /**
     * Same six values in the same order as arr_h, but a separate object.
     */
    public static final int[] arr_w7 = {
        16843036, 16843156, 16843157, 16843158, 16843532, 16843533,
    };
    /**
     * One entry, the value found at position 1 of arr_i and position 0 of arr_j.
     */
    public static final int[] arr_x7 = {
        16843161,
    };
    public static final int[] arr_y7 = {
        2130969057,
    };
    public static final int[] arr_z7 = {
        16843044, 16843045, 16843074, 2130969789, 2130969817, 2130969868, 2130969869, 2130969873,
        2130969992, 2130969993, 2130969994, 2130970040, 2130970052, 2130970053,
    };
    /**
     * One entry, 2130970083, which is also the last entry of both arr_l5 and arr_Y4.
     */
    public static final int[] arr_A7 = {
        2130970083,
    };
    public static final int[] arr_B7 = {
        16842754, 16842994, 16843087,
    };
    /**
     * 27 entries with two gaps in an otherwise consecutive run. Positions 0 to 21 hold 2130969876
     * plus the position, positions 22 and 23 hold 2130969877 plus the position, and 24 to 26 hold
     * 2130969878 plus the position. For example, position 24 gives 2130969902.
     */
    public static final int[] arr_C7 = {
        2130969876, 2130969877, 2130969878, 2130969879, 2130969880, 2130969881, 2130969882, 2130969883,
        2130969884, 2130969885, 2130969886, 2130969887, 2130969888, 2130969889, 2130969890, 2130969891,
        2130969892, 2130969893, 2130969894, 2130969895, 2130969896, 2130969897, 2130969899, 2130969900,
        2130969902, 2130969903, 2130969904,
    };
    /**
     * 16 entries: twelve smaller-band values, then the four larger-band values that also occur,
     * not adjacent, in arr_D.
     */
    public static final int[] arr_e8 = {
        16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
        16843108, 16843692, 16844165, 2130969221, 2130969230, 2130969912, 2130969968,
    };
    public static final int[] arr_s8 = {
        2130969963,
    };
    /**
     * Among the longest arrays here, with seven smaller-band values first. The arr_o5 pair sits
     * next to each other shortly before its last few entries.
     */
    public static final int[] arr_u8 = {
        16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968779, 2130968780,
        2130968781, 2130968782, 2130968783, 2130968784, 2130968785, 2130968787, 2130968788, 2130968789,
        2130968790, 2130969025, 2130969026, 2130969027, 2130969028, 2130969029, 2130969030, 2130969033,
        2130969034, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125,
        2130969126, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969141,
        2130969142, 2130969146, 2130969260, 2130969261, 2130969262, 2130969263, 2130969270, 2130969271,
        2130969272, 2130969273, 2130969657, 2130969658, 2130969659, 2130969660, 2130969661, 2130969672,
        2130969673, 2130969674, 2130969702, 2130969703, 2130969704, 2130969763, 2130969771, 2130969828,
        2130969829, 2130969830, 2130969831, 2130969832, 2130969833, 2130969834, 2130969860, 2130969861,
        2130969862,
    };
    public static final int[] arr_P9 = {
        16842804, 2130969127, 2130969128,
    };
    /**
     * 30 entries. Positions 5 to 10 hold 2130968993 to 2130968998, the same six values that sit at
     * positions 3 to 8 of arr_a, so each is two positions later here.
     */
    public static final int[] arr_T9 = {
        16842927, 16843072, 2130968802, 2130968909, 2130968910, 2130968993, 2130968994, 2130968995,
        2130968996, 2130968997, 2130968998, 2130969477, 2130969479, 2130969536, 2130969548, 2130969619,
        2130969620, 2130969684, 2130969855, 2130969857, 2130969858, 2130970010, 2130970014, 2130970015,
        2130970016, 2130970017, 2130970018, 2130970019, 2130970022, 2130970023,
    };
    public static final int[] arr_U9 = {
        16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968682, 2130969785,
    };
    /**
     * Twelve entries, all also present in arr_v3 at a higher position. In both arrays 16843552 to
     * 16843560 are consecutive, at positions 0 to 8 here.
     */
    public static final int[] arr_ea = {
        16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
        16843770, 16843840, 2130970054,
    };
    public static final int[] arr_fa = {
        16842960, 2130968666, 2130968986, 2130968987, 2130969106, 2130969371, 2130969608, 2130969662,
        2130969825, 2130970055, 2130970057,
    };
    public static final int[] arr_ga = {
        2130968990, 2130969727, 2130969728, 2130969729, 2130969730,
    };
    public static final int[] arr_ha = {
        16842752, 16842970, 2130969646, 2130969649, 2130969980,
    };
    public static final int[] arr_ia = {
        16842964, 2130968682, 2130968683,
    };
    /**
     * One entry, the value that opens arr_D2, arr_E2, arr_G2, arr_A3 and arr_f6 and sits at
     * position 1 of arr_B3.
     */
    public static final int[] arr_ja = {
        16842948,
    };
    /**
     * Three entries, all in the smaller band, valid positions 0 to 2.
     */
    public static final int[] arr_ka = {
        16842960, 16842994, 16842995,
    };

    /**
     * With no instance state, an object would serve no purpose. The private constructor keeps
     * other classes from writing new ResourceIds(), and the class being final rules out
     * subclasses.
     */
    private ResourceIds() {
    }
}
