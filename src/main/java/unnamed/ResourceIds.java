/*
 * Holds only static int constants and static int arrays, plus an empty constructor, and has no
 * methods. The single ints are small, from 0 up to 0x78 (120), and many names share one value.
 * Every array lists its entries in strictly ascending order with no repeats inside it, while
 * several arrays share values or even whole contents. The ints are compile-time constants, so
 * other classes copy their values when they are built, and a changed value only reaches them once
 * they are recompiled.
 */
package unnamed;

public final class ResourceIds {

    /**
     * Values repeat freely across names, for example RES_A and RES_B1 are both 2, so a value alone
     * cannot tell which name produced it.
     */
    public static final int RES_A = 0x0002;

    public static final int RES_A0 = 0x0004;

    public static final int RES_A1 = 0x0001;

    /**
     * RES_A2 and RES_A3 are both 0x000A (10), and each letter through G keeps the pairing one
     * higher, ending with RES_G2 and RES_G3 at 0x0010 (16). Two names with one value cannot both
     * label cases in the same switch statement, because the compiler rejects duplicate case
     * labels.
     */
    public static final int RES_A2 = 0x000A;

    public static final int RES_A3 = 0x000A;

    public static final int RES_B = 0x0003;

    public static final int RES_B0 = 0x0005;

    public static final int RES_B1 = 0x0002;

    public static final int RES_B2 = 0x000B;

    public static final int RES_B3 = 0x000B;

    public static final int RES_C = 0x0004;

    public static final int RES_C0 = 0x0006;

    public static final int RES_C1 = 0x0003;

    public static final int RES_C2 = 0x000C;

    public static final int RES_C3 = 0x000C;

    public static final int RES_D = 0x0005;

    public static final int RES_D0 = 0x0008;

    public static final int RES_D1 = 0x0004;

    public static final int RES_D2 = 0x000D;

    public static final int RES_D3 = 0x000D;

    public static final int RES_E0 = 0x0009;

    public static final int RES_E1 = 0x0005;

    public static final int RES_E2 = 0x000E;

    public static final int RES_E3 = 0x000E;

    public static final int RES_F = 0x0000;

    public static final int RES_F2 = 0x000F;

    public static final int RES_F3 = 0x000F;

    public static final int RES_G = 0x0001;

    public static final int RES_G0 = 0x0000;

    /**
     * From RES_G1 = 0 the digit-1 constants climb by one per letter to RES_Z1: RES_H1 is 1, RES_Q1
     * is 0x000A (10) and RES_Z1 is 0x0013 (19).
     */
    public static final int RES_G1 = 0x0000;

    public static final int RES_G2 = 0x0010;

    public static final int RES_G3 = 0x0010;

    public static final int RES_H0 = 0x0001;

    public static final int RES_H1 = 0x0001;

    /**
     * The digit-3 run continues without a gap: RES_A3 through RES_S3 rise by one per letter from
     * 0x000A (10) to 0x001C (28).
     */
    public static final int RES_H3 = 0x0011;

    /**
     * RES_I through RES_P count 0 to 7, and RES_R through RES_W count 0 to 5 again, so equal
     * values recur between the two runs; RES_I and RES_R are both 0.
     */
    public static final int RES_I = 0x0000;

    public static final int RES_I0 = 0x0050;

    public static final int RES_I1 = 0x0002;

    public static final int RES_I2 = 0x0000;

    public static final int RES_I3 = 0x0012;

    public static final int RES_J = 0x0001;

    /**
     * RES_I0 stands apart at 0x0050 (80), while RES_J0 through RES_T0 run one apart from 0x006E
     * (110) up to 0x0078 (120), the largest single value in the class.
     */
    public static final int RES_J0 = 0x006E;

    public static final int RES_J1 = 0x0003;

    public static final int RES_J2 = 0x0001;

    public static final int RES_J3 = 0x0013;

    public static final int RES_K = 0x0002;

    public static final int RES_K0 = 0x006F;

    public static final int RES_K1 = 0x0004;

    public static final int RES_K2 = 0x0002;

    public static final int RES_K3 = 0x0014;

    public static final int RES_L = 0x0003;

    public static final int RES_L0 = 0x0070;

    public static final int RES_L1 = 0x0005;

    public static final int RES_L2 = 0x0003;

    public static final int RES_L3 = 0x0015;

    public static final int RES_M = 0x0004;

    public static final int RES_M0 = 0x0071;

    public static final int RES_M1 = 0x0006;

    public static final int RES_M2 = 0x0004;

    public static final int RES_M3 = 0x0016;

    public static final int RES_N = 0x0005;

    public static final int RES_N0 = 0x0072;

    public static final int RES_N1 = 0x0007;

    public static final int RES_N3 = 0x0017;

    public static final int RES_O = 0x0006;

    public static final int RES_O0 = 0x0073;

    public static final int RES_O1 = 0x0008;

    public static final int RES_O3 = 0x0018;

    public static final int RES_P = 0x0007;

    public static final int RES_P0 = 0x0074;

    public static final int RES_P1 = 0x0009;

    public static final int RES_P3 = 0x0019;

    public static final int RES_Q0 = 0x0075;

    public static final int RES_Q1 = 0x000A;

    public static final int RES_Q2 = 0x0000;

    public static final int RES_Q3 = 0x001A;

    public static final int RES_R = 0x0000;

    public static final int RES_R0 = 0x0076;

    public static final int RES_R1 = 0x000B;

    public static final int RES_R2 = 0x0001;

    public static final int RES_R3 = 0x001B;

    public static final int RES_S = 0x0001;

    public static final int RES_S0 = 0x0077;

    public static final int RES_S1 = 0x000C;

    public static final int RES_S2 = 0x0002;

    public static final int RES_S3 = 0x001C;

    public static final int RES_T = 0x0002;

    public static final int RES_T0 = 0x0078;

    public static final int RES_T1 = 0x000D;

    public static final int RES_T2 = 0x0003;

    public static final int RES_U = 0x0003;

    public static final int RES_U1 = 0x000E;

    public static final int RES_U2 = 0x0004;

    public static final int RES_U3 = 0x0000;

    public static final int RES_V = 0x0004;

    public static final int RES_V0 = 0x0000;

    public static final int RES_V1 = 0x000F;

    public static final int RES_V2 = 0x0005;

    public static final int RES_V3 = 0x0004;

    public static final int RES_W = 0x0005;

    public static final int RES_W1 = 0x0010;

    public static final int RES_W2 = 0x0006;

    public static final int RES_X1 = 0x0011;

    public static final int RES_X2 = 0x0007;

    public static final int RES_X3 = 0x0000;

    public static final int RES_Y = 0x0000;

    public static final int RES_Y0 = 0x0000;

    public static final int RES_Y1 = 0x0012;

    public static final int RES_Y2 = 0x0008;

    public static final int RES_Y3 = 0x0001;

    public static final int RES_Z = 0x0001;

    public static final int RES_Z0 = 0x0001;

    public static final int RES_Z1 = 0x0013;

    public static final int RES_Z2 = 0x0009;

    public static final int RES_Z3 = 0x0002;

    public static final int RES_a1 = 0x0002;

    public static final int RES_a2 = 0x0014;

    public static final int RES_a3 = 0x000A;

    public static final int RES_b = 0x0000;

    public static final int RES_b0 = 0x0000;

    public static final int RES_b2 = 0x0015;

    public static final int RES_b3 = 0x000B;

    public static final int RES_b4 = 0x0000;

    public static final int RES_c = 0x0001;

    public static final int RES_c0 = 0x0001;

    public static final int RES_c2 = 0x0016;

    public static final int RES_c3 = 0x000C;

    public static final int RES_c4 = 0x0001;

    public static final int RES_d = 0x0002;

    public static final int RES_d0 = 0x0002;

    public static final int RES_d3 = 0x000D;

    public static final int RES_d4 = 0x0002;

    public static final int RES_e = 0x0003;

    public static final int RES_e0 = 0x0003;

    public static final int RES_e2 = 0x0001;

    /**
     * RES_f through RES_s strictly increase but skip values: 7, 9, 10, 12, 13 and on up to 0x001C
     * (28) for RES_s.
     */
    public static final int RES_f = 0x0007;

    public static final int RES_f2 = 0x0005;

    public static final int RES_f3 = 0x0000;

    public static final int RES_g = 0x0009;

    public static final int RES_g0 = 0x0001;

    public static final int RES_g2 = 0x0007;

    public static final int RES_g3 = 0x0001;

    public static final int RES_h = 0x000A;

    public static final int RES_h0 = 0x0002;

    public static final int RES_h2 = 0x0008;

    public static final int RES_h3 = 0x0002;

    public static final int RES_i = 0x000C;

    public static final int RES_i0 = 0x0003;

    public static final int RES_i3 = 0x0003;

    public static final int RES_j = 0x000D;

    public static final int RES_j1 = 0x0000;

    public static final int RES_j2 = 0x0000;

    public static final int RES_j3 = 0x0006;

    public static final int RES_k = 0x000E;

    public static final int RES_k0 = 0x0000;

    public static final int RES_k1 = 0x0001;

    public static final int RES_k2 = 0x0002;

    public static final int RES_k3 = 0x0007;

    public static final int RES_l = 0x000F;

    public static final int RES_l0 = 0x0001;

    public static final int RES_l1 = 0x0002;

    public static final int RES_l3 = 0x0008;

    public static final int RES_m = 0x0011;

    public static final int RES_m0 = 0x0002;

    public static final int RES_m1 = 0x0003;

    public static final int RES_m3 = 0x0009;

    public static final int RES_n = 0x0014;

    public static final int RES_n0 = 0x0003;

    public static final int RES_n1 = 0x0004;

    public static final int RES_n2 = 0x0000;

    public static final int RES_n3 = 0x000A;

    public static final int RES_o = 0x0016;

    public static final int RES_o1 = 0x0005;

    public static final int RES_o2 = 0x0001;

    public static final int RES_o3 = 0x000B;

    public static final int RES_p = 0x0019;

    public static final int RES_p0 = 0x0000;

    public static final int RES_p1 = 0x0006;

    public static final int RES_p3 = 0x000C;

    public static final int RES_q = 0x001A;

    public static final int RES_q0 = 0x0001;

    public static final int RES_q1 = 0x0007;

    public static final int RES_q2 = 0x0000;

    public static final int RES_r = 0x001B;

    public static final int RES_r0 = 0x0002;

    public static final int RES_r1 = 0x0008;

    public static final int RES_r2 = 0x0001;

    public static final int RES_r3 = 0x0000;

    public static final int RES_s = 0x001C;

    public static final int RES_s0 = 0x0003;

    /**
     * RES_s2 and RES_s3 are both 2, and each later letter through z pairs its 2 and 3 constants
     * the same way, rising to 9 for RES_z2 and RES_z3; as with the uppercase pairs, only one name
     * of each pair can label a case in a given switch.
     */
    public static final int RES_s2 = 0x0002;

    public static final int RES_s3 = 0x0002;

    public static final int RES_t0 = 0x0004;

    public static final int RES_t1 = 0x0000;

    public static final int RES_t2 = 0x0003;

    public static final int RES_t3 = 0x0003;

    public static final int RES_u = 0x0000;

    public static final int RES_u0 = 0x0005;

    public static final int RES_u1 = 0x0003;

    public static final int RES_u2 = 0x0004;

    public static final int RES_u3 = 0x0004;

    public static final int RES_v0 = 0x0006;

    public static final int RES_v2 = 0x0005;

    public static final int RES_v3 = 0x0005;

    public static final int RES_w = 0x0000;

    public static final int RES_w1 = 0x0000;

    public static final int RES_w2 = 0x0006;

    public static final int RES_w3 = 0x0006;

    public static final int RES_x0 = 0x0001;

    public static final int RES_x1 = 0x0001;

    public static final int RES_x2 = 0x0007;

    public static final int RES_x3 = 0x0007;

    public static final int RES_y0 = 0x0002;

    public static final int RES_y2 = 0x0008;

    public static final int RES_y3 = 0x0008;

    public static final int RES_z = 0x0000;

    public static final int RES_z0 = 0x0003;

    public static final int RES_z1 = 0x0000;

    public static final int RES_z2 = 0x0009;

    public static final int RES_z3 = 0x0009;

    /**
     * final fixes only the array reference: any code can still overwrite an element, and every
     * reader then sees the new value. This array holds 29 entries, so its indexes run 0 to 28;
     * because entries rise strictly, Arrays.binarySearch finds values in it, and an entry inserted
     * out of order would make that search unreliable.
     */
    public static final int[] RES_SET_a = new int[]{
            2130968630, 2130968631, 2130968632, 2130968735, 2130968736, 2130968737, 2130968738, 2130968739,
            2130968740, 2130968754, 2130968759, 2130968760, 2130968782, 2130968856, 2130968861, 2130968866,
            2130968867, 2130968869, 2130968881, 2130968892, 2130968989, 2130969023, 2130969041, 2130969045,
            2130969046, 2130969105, 2130969108, 2130969180, 2130969190
    };

    /**
     * A one-element array whose only valid index is 0; the same value also opens RES_SET_c1 and
     * RES_SET_s1.
     */
    public static final int[] RES_SET_t = new int[]{
            16842931
    };

    public static final int[] RES_SET_v = new int[]{
            16843071
    };

    /**
     * Zero length: a loop over it runs no iterations, and reading index 0 throws
     * ArrayIndexOutOfBoundsException. It is a separate object from any other empty array, so ==
     * against another empty array is false.
     */
    public static final int[] RES_SET_x = new int[0];

    /**
     * Five of its six entries also appear in RES_SET_a; only 2130968712 is missing there.
     */
    public static final int[] RES_SET_y = new int[]{
            2130968630, 2130968631, 2130968712, 2130968856, 2130969108, 2130969190
    };

    public static final int[] RES_SET_E = new int[]{
            2130968788, 2130968882
    };

    public static final int[] RES_SET_H = new int[]{
            16842994, 2130968665, 2130968666, 2130968980, 2130968981, 2130969017, 2130969080, 2130969081
    };

    public static final int[] RES_SET_Q = new int[]{
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };

    public static final int[] RES_SET_X = new int[]{
            16842960, 16843161
    };

    public static final int[] RES_SET_a0 = new int[]{
            16843161, 16843849, 16843850, 16843851
    };

    public static final int[] RES_SET_f0 = new int[]{
            16843033, 2130969091, 2130969178, 2130969179
    };

    public static final int[] RES_SET_j0 = new int[]{
            16843074, 2130969175, 2130969176, 2130969177
    };

    public static final int[] RES_SET_o0 = new int[]{
            16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
    };

    public static final int[] RES_SET_w0 = new int[]{
            16842804, 2130968625, 2130968626, 2130968627, 2130968628, 2130968629, 2130968828, 2130968833,
            2130968902, 2130968976, 2130969140
    };

    /**
     * The longest array in the class at 121 entries, so its indexes run 0 to 120. After its first
     * two values the entries ascend with gaps, for example 2130968588 is followed by 2130968590.
     */
    public static final int[] RES_SET_F0 = new int[]{
            16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581,
            2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968590,
            2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598,
            2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606,
            2130968609, 2130968613, 2130968614, 2130968615, 2130968616, 2130968624, 2130968645, 2130968659,
            2130968660, 2130968661, 2130968662, 2130968663, 2130968668, 2130968669, 2130968680, 2130968685,
            2130968718, 2130968719, 2130968720, 2130968721, 2130968722, 2130968723, 2130968724, 2130968725,
            2130968726, 2130968729, 2130968747, 2130968756, 2130968757, 2130968758, 2130968764, 2130968766,
            2130968777, 2130968778, 2130968779, 2130968780, 2130968781, 2130968866, 2130968880, 2130968978,
            2130968979, 2130968982, 2130968983, 2130968984, 2130968985, 2130968986, 2130968987, 2130968988,
            2130969032, 2130969033, 2130969034, 2130969040, 2130969042, 2130969050, 2130969052, 2130969053,
            2130969054, 2130969068, 2130969069, 2130969070, 2130969071, 2130969088, 2130969089, 2130969112,
            2130969151, 2130969152, 2130969153, 2130969154, 2130969156, 2130969157, 2130969158, 2130969159,
            2130969163, 2130969164, 2130969192, 2130969193, 2130969194, 2130969195, 2130969202, 2130969204,
            2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212,
            2130969213
    };

    public static final int[] RES_SET_U0 = new int[]{
            2130968619
    };

    public static final int[] RES_SET_W0 = new int[]{
            16843173, 16843551, 16844359, 2130968620, 2130968900
    };

    public static final int[] RES_SET_X0 = new int[]{
            16843015, 2130968670, 2130968671
    };

    public static final int[] RES_SET_b1 = new int[]{
            2130968899, 2130969098
    };

    public static final int[] RES_SET_c1 = new int[]{
            16842931, 2130968906, 2130968907, 2130968908, 2130968952, 2130968964, 2130968965
    };

    public static final int[] RES_SET_d1 = new int[]{
            2130968622, 2130968623, 2130968635, 2130968717, 2130968773, 2130968845, 2130969087, 2130969171
    };

    public static final int[] RES_SET_e1 = new int[]{
            2130968834, 2130968835, 2130968836, 2130968837, 2130968838, 2130968839, 2130968840
    };

    public static final int[] RES_SET_f1 = new int[]{
            16844082, 16844083, 16844095, 16844143, 16844144, 2130968832, 2130968841, 2130968842, 2130968843,
            2130969200
    };

    public static final int[] RES_SET_g1 = new int[]{
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051
    };

    public static final int[] RES_SET_h1 = new int[]{
            16843173, 16844052
    };

    public static final int[] RES_SET_i1 = new int[]{
            16842927, 16842948, 16843046, 16843047, 16843048, 2130968760, 2130968765, 2130969015, 2130969077
    };

    public static final int[] RES_SET_s1 = new int[]{
            16842931, 16842996, 16842997, 16843137
    };

    public static final int[] RES_SET_v1 = new int[]{
            16843436, 16843437
    };

    public static final int[] RES_SET_y1 = new int[]{
            16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };

    /**
     * Contains five of the six values in RES_SET_y1; 16843232 is absent here, where 16843233
     * follows 16843231.
     */
    public static final int[] RES_SET_F1 = new int[]{
            16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968589, 2130968607, 2130968608, 2130968621, 2130968734,
            2130968875, 2130968876, 2130969026, 2130969073, 2130969196
    };

    public static final int[] RES_SET_d2 = new int[]{
            16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969043, 2130969103
    };

    public static final int[] RES_SET_i2 = new int[]{
            16843126, 16843465, 2130969027
    };

    public static final int[] RES_SET_l2 = new int[]{
            2130969093
    };

    public static final int[] RES_SET_m2 = new int[]{
            2130969028, 2130969031
    };

    public static final int[] RES_SET_p2 = new int[]{
            16842970, 16843039, 16843296, 16843364, 2130968705, 2130968730, 2130968755, 2130968854,
            2130968877, 2130968903, 2130969047, 2130969048, 2130969066, 2130969067, 2130969104, 2130969109,
            2130969203
    };

    public static final int[] RES_SET_H2 = new int[]{
            16842930, 16843126, 16843131, 16843362, 2130969041
    };

    /**
     * Lists the same six values in the same order as RES_SET_Q but is a separate array object, so
     * == between the two is false while Arrays.equals is true, and overwriting an element in one
     * leaves the other unchanged.
     */
    public static final int[] RES_SET_N2 = new int[]{
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };

    /**
     * Its single value, 16843161, also sits last in RES_SET_X and first in RES_SET_a0.
     */
    public static final int[] RES_SET_O2 = new int[]{
            16843161
    };

    public static final int[] RES_SET_P2 = new int[]{
            16843044, 16843045, 16843074, 2130969079, 2130969090, 2130969110, 2130969111, 2130969113,
            2130969172, 2130969173, 2130969174, 2130969197, 2130969198, 2130969199
    };

    /**
     * Its last two values, 2130968833 and 2130969140, also appear in RES_SET_w0.
     */
    public static final int[] RES_SET_e3 = new int[]{
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 2130968833, 2130969140
    };

    public static final int[] RES_SET_q3 = new int[]{
            16842927, 16843072, 2130968664, 2130968713, 2130968714, 2130968735, 2130968736, 2130968737,
            2130968738, 2130968739, 2130968740, 2130968989, 2130968990, 2130969012, 2130969021, 2130969022,
            2130969041, 2130969105, 2130969106, 2130969107, 2130969180, 2130969182, 2130969183, 2130969184,
            2130969185, 2130969186, 2130969187, 2130969188, 2130969189
    };

    public static final int[] RES_SET_T3 = new int[]{
            16842752, 16842970, 2130969029, 2130969030, 2130969170
    };

    public static final int[] RES_SET_W3 = new int[]{
            16842964, 2130968633, 2130968634
    };

    public static final int[] RES_SET_a4 = new int[]{
            16842960, 16842994, 16842995
    };

    /**
     * Public and empty: every field is static, so an instance carries no state and offers nothing
     * beyond referring to the class by name.
     */
    public ResourceIds() {
    }
}
