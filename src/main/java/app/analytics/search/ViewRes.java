/*
 * Mirrors view ids from the generated R.id class as int constants, one field per id under the same
 * name, so code can reach them through ViewRes. Its only state is these values, read from R.id
 * when the class is initialized. Renaming or deleting an id in the resources stops this file from
 * compiling until the matching field is changed too.
 */
package app.analytics.search;

/**
 * The values are whatever the resource compiler assigned in this build, so compare them only with
 * ids from the same build and never store them, because they can change when the resources change.
 */
public final class ViewRes {
    /**
     * Private so the class serves only as a holder of constants and is never instantiated.
     */
    private ViewRes() {
    }

    /**
     * Upper group. For each letter A through Q, a base id is followed by variants with the
     * suffixes 0, 1 and 2. That gives four fields per letter and 68 in all. A suffix is only part
     * of the name and indexes nothing.
     */
    public static final int resIdUpperA = R.id.resIdUpperA;
    public static final int resIdUpperA0 = R.id.resIdUpperA0;
    public static final int resIdUpperA1 = R.id.resIdUpperA1;
    public static final int resIdUpperA2 = R.id.resIdUpperA2;
    /**
     * Each field is a plain copy of the R.id field of the same name. Reordering the declarations
     * changes no value, since no field depends on another.
     */
    public static final int resIdUpperB = R.id.resIdUpperB;
    public static final int resIdUpperB0 = R.id.resIdUpperB0;
    public static final int resIdUpperB1 = R.id.resIdUpperB1;
    public static final int resIdUpperB2 = R.id.resIdUpperB2;
    public static final int resIdUpperC = R.id.resIdUpperC;
    public static final int resIdUpperC0 = R.id.resIdUpperC0;
    public static final int resIdUpperC1 = R.id.resIdUpperC1;
    public static final int resIdUpperC2 = R.id.resIdUpperC2;
    public static final int resIdUpperD = R.id.resIdUpperD;
    public static final int resIdUpperD0 = R.id.resIdUpperD0;
    public static final int resIdUpperD1 = R.id.resIdUpperD1;
    public static final int resIdUpperD2 = R.id.resIdUpperD2;
    public static final int resIdUpperE = R.id.resIdUpperE;
    public static final int resIdUpperE0 = R.id.resIdUpperE0;
    public static final int resIdUpperE1 = R.id.resIdUpperE1;
    public static final int resIdUpperE2 = R.id.resIdUpperE2;
    public static final int resIdUpperF = R.id.resIdUpperF;
    public static final int resIdUpperF0 = R.id.resIdUpperF0;
    public static final int resIdUpperF1 = R.id.resIdUpperF1;
    public static final int resIdUpperF2 = R.id.resIdUpperF2;
    public static final int resIdUpperG = R.id.resIdUpperG;
    public static final int resIdUpperG0 = R.id.resIdUpperG0;
    public static final int resIdUpperG1 = R.id.resIdUpperG1;
    public static final int resIdUpperG2 = R.id.resIdUpperG2;
    public static final int resIdUpperH = R.id.resIdUpperH;
    public static final int resIdUpperH0 = R.id.resIdUpperH0;
    public static final int resIdUpperH1 = R.id.resIdUpperH1;
    public static final int resIdUpperH2 = R.id.resIdUpperH2;
    public static final int resIdUpperI = R.id.resIdUpperI;
    public static final int resIdUpperI0 = R.id.resIdUpperI0;
    public static final int resIdUpperI1 = R.id.resIdUpperI1;
    public static final int resIdUpperI2 = R.id.resIdUpperI2;
    public static final int resIdUpperJ = R.id.resIdUpperJ;
    public static final int resIdUpperJ0 = R.id.resIdUpperJ0;
    public static final int resIdUpperJ1 = R.id.resIdUpperJ1;
    public static final int resIdUpperJ2 = R.id.resIdUpperJ2;
    public static final int resIdUpperK = R.id.resIdUpperK;
    public static final int resIdUpperK0 = R.id.resIdUpperK0;
    public static final int resIdUpperK1 = R.id.resIdUpperK1;
    public static final int resIdUpperK2 = R.id.resIdUpperK2;
    public static final int resIdUpperL = R.id.resIdUpperL;
    public static final int resIdUpperL0 = R.id.resIdUpperL0;
    public static final int resIdUpperL1 = R.id.resIdUpperL1;
    public static final int resIdUpperL2 = R.id.resIdUpperL2;
    public static final int resIdUpperM = R.id.resIdUpperM;
    public static final int resIdUpperM0 = R.id.resIdUpperM0;
    public static final int resIdUpperM1 = R.id.resIdUpperM1;
    public static final int resIdUpperM2 = R.id.resIdUpperM2;
    public static final int resIdUpperN = R.id.resIdUpperN;
    public static final int resIdUpperN0 = R.id.resIdUpperN0;
    public static final int resIdUpperN1 = R.id.resIdUpperN1;
    public static final int resIdUpperN2 = R.id.resIdUpperN2;
    public static final int resIdUpperO = R.id.resIdUpperO;
    public static final int resIdUpperO0 = R.id.resIdUpperO0;
    public static final int resIdUpperO1 = R.id.resIdUpperO1;
    public static final int resIdUpperO2 = R.id.resIdUpperO2;
    public static final int resIdUpperP = R.id.resIdUpperP;
    public static final int resIdUpperP0 = R.id.resIdUpperP0;
    public static final int resIdUpperP1 = R.id.resIdUpperP1;
    public static final int resIdUpperP2 = R.id.resIdUpperP2;
    public static final int resIdUpperQ = R.id.resIdUpperQ;
    public static final int resIdUpperQ0 = R.id.resIdUpperQ0;
    public static final int resIdUpperQ1 = R.id.resIdUpperQ1;
    public static final int resIdUpperQ2 = R.id.resIdUpperQ2;
    /**
     * From R onward the upper group drops the 2 suffix, so each of the letters R through Z has
     * three fields, 27 in all. Adding a field such as resIdUpperR2 first needs an id of that name
     * in the resources.
     */
    public static final int resIdUpperR = R.id.resIdUpperR;
    public static final int resIdUpperR0 = R.id.resIdUpperR0;
    public static final int resIdUpperR1 = R.id.resIdUpperR1;
    public static final int resIdUpperS = R.id.resIdUpperS;
    public static final int resIdUpperS0 = R.id.resIdUpperS0;
    public static final int resIdUpperS1 = R.id.resIdUpperS1;
    public static final int resIdUpperT = R.id.resIdUpperT;
    public static final int resIdUpperT0 = R.id.resIdUpperT0;
    public static final int resIdUpperT1 = R.id.resIdUpperT1;
    public static final int resIdUpperU = R.id.resIdUpperU;
    public static final int resIdUpperU0 = R.id.resIdUpperU0;
    public static final int resIdUpperU1 = R.id.resIdUpperU1;
    /**
     * The three-field pattern runs unchanged through Z. Any code that builds these names by letter
     * and suffix must not expect a 2 variant for R through Z in the upper group.
     */
    public static final int resIdUpperV = R.id.resIdUpperV;
    public static final int resIdUpperV0 = R.id.resIdUpperV0;
    public static final int resIdUpperV1 = R.id.resIdUpperV1;
    public static final int resIdUpperW = R.id.resIdUpperW;
    public static final int resIdUpperW0 = R.id.resIdUpperW0;
    public static final int resIdUpperW1 = R.id.resIdUpperW1;
    public static final int resIdUpperX = R.id.resIdUpperX;
    public static final int resIdUpperX0 = R.id.resIdUpperX0;
    public static final int resIdUpperX1 = R.id.resIdUpperX1;
    public static final int resIdUpperY = R.id.resIdUpperY;
    public static final int resIdUpperY0 = R.id.resIdUpperY0;
    public static final int resIdUpperY1 = R.id.resIdUpperY1;
    public static final int resIdUpperZ = R.id.resIdUpperZ;
    public static final int resIdUpperZ0 = R.id.resIdUpperZ0;
    public static final int resIdUpperZ1 = R.id.resIdUpperZ1;

    /**
     * Lower group. Every letter A through Z has a base id plus the 0, 1 and 2 variants, 104 fields
     * in all. With the 95 upper fields, the class holds 199 constants.
     */
    public static final int resIdLowerA = R.id.resIdLowerA;
    /**
     * The blank line only separates the groups visually. Both groups share one namespace, so a new
     * name must not clash with any existing field.
     */
    public static final int resIdLowerA0 = R.id.resIdLowerA0;
    public static final int resIdLowerA1 = R.id.resIdLowerA1;
    public static final int resIdLowerA2 = R.id.resIdLowerA2;
    public static final int resIdLowerB = R.id.resIdLowerB;
    public static final int resIdLowerB0 = R.id.resIdLowerB0;
    public static final int resIdLowerB1 = R.id.resIdLowerB1;
    public static final int resIdLowerB2 = R.id.resIdLowerB2;
    public static final int resIdLowerC = R.id.resIdLowerC;
    public static final int resIdLowerC0 = R.id.resIdLowerC0;
    public static final int resIdLowerC1 = R.id.resIdLowerC1;
    public static final int resIdLowerC2 = R.id.resIdLowerC2;
    public static final int resIdLowerD = R.id.resIdLowerD;
    public static final int resIdLowerD0 = R.id.resIdLowerD0;
    public static final int resIdLowerD1 = R.id.resIdLowerD1;
    public static final int resIdLowerD2 = R.id.resIdLowerD2;
    public static final int resIdLowerE = R.id.resIdLowerE;
    public static final int resIdLowerE0 = R.id.resIdLowerE0;
    public static final int resIdLowerE1 = R.id.resIdLowerE1;
    public static final int resIdLowerE2 = R.id.resIdLowerE2;
    public static final int resIdLowerF = R.id.resIdLowerF;
    public static final int resIdLowerF0 = R.id.resIdLowerF0;
    public static final int resIdLowerF1 = R.id.resIdLowerF1;
    public static final int resIdLowerF2 = R.id.resIdLowerF2;
    public static final int resIdLowerG = R.id.resIdLowerG;
    public static final int resIdLowerG0 = R.id.resIdLowerG0;
    public static final int resIdLowerG1 = R.id.resIdLowerG1;
    public static final int resIdLowerG2 = R.id.resIdLowerG2;
    public static final int resIdLowerH = R.id.resIdLowerH;
    public static final int resIdLowerH0 = R.id.resIdLowerH0;
    public static final int resIdLowerH1 = R.id.resIdLowerH1;
    public static final int resIdLowerH2 = R.id.resIdLowerH2;
    public static final int resIdLowerI = R.id.resIdLowerI;
    public static final int resIdLowerI0 = R.id.resIdLowerI0;
    public static final int resIdLowerI1 = R.id.resIdLowerI1;
    public static final int resIdLowerI2 = R.id.resIdLowerI2;
    public static final int resIdLowerJ = R.id.resIdLowerJ;
    public static final int resIdLowerJ0 = R.id.resIdLowerJ0;
    public static final int resIdLowerJ1 = R.id.resIdLowerJ1;
    public static final int resIdLowerJ2 = R.id.resIdLowerJ2;
    public static final int resIdLowerK = R.id.resIdLowerK;
    public static final int resIdLowerK0 = R.id.resIdLowerK0;
    public static final int resIdLowerK1 = R.id.resIdLowerK1;
    public static final int resIdLowerK2 = R.id.resIdLowerK2;
    public static final int resIdLowerL = R.id.resIdLowerL;
    public static final int resIdLowerL0 = R.id.resIdLowerL0;
    public static final int resIdLowerL1 = R.id.resIdLowerL1;
    public static final int resIdLowerL2 = R.id.resIdLowerL2;
    public static final int resIdLowerM = R.id.resIdLowerM;
    public static final int resIdLowerM0 = R.id.resIdLowerM0;
    public static final int resIdLowerM1 = R.id.resIdLowerM1;
    public static final int resIdLowerM2 = R.id.resIdLowerM2;
    public static final int resIdLowerN = R.id.resIdLowerN;
    public static final int resIdLowerN0 = R.id.resIdLowerN0;
    public static final int resIdLowerN1 = R.id.resIdLowerN1;
    public static final int resIdLowerN2 = R.id.resIdLowerN2;
    public static final int resIdLowerO = R.id.resIdLowerO;
    public static final int resIdLowerO0 = R.id.resIdLowerO0;
    public static final int resIdLowerO1 = R.id.resIdLowerO1;
    public static final int resIdLowerO2 = R.id.resIdLowerO2;
    public static final int resIdLowerP = R.id.resIdLowerP;
    public static final int resIdLowerP0 = R.id.resIdLowerP0;
    public static final int resIdLowerP1 = R.id.resIdLowerP1;
    public static final int resIdLowerP2 = R.id.resIdLowerP2;
    public static final int resIdLowerQ = R.id.resIdLowerQ;
    public static final int resIdLowerQ0 = R.id.resIdLowerQ0;
    public static final int resIdLowerQ1 = R.id.resIdLowerQ1;
    public static final int resIdLowerQ2 = R.id.resIdLowerQ2;
    /**
     * Unlike the upper group, the lower group keeps the 2 variant for R and every later letter, so
     * the two groups differ in shape from here on.
     */
    public static final int resIdLowerR = R.id.resIdLowerR;
    public static final int resIdLowerR0 = R.id.resIdLowerR0;
    public static final int resIdLowerR1 = R.id.resIdLowerR1;
    public static final int resIdLowerR2 = R.id.resIdLowerR2;
    public static final int resIdLowerS = R.id.resIdLowerS;
    public static final int resIdLowerS0 = R.id.resIdLowerS0;
    public static final int resIdLowerS1 = R.id.resIdLowerS1;
    public static final int resIdLowerS2 = R.id.resIdLowerS2;
    public static final int resIdLowerT = R.id.resIdLowerT;
    public static final int resIdLowerT0 = R.id.resIdLowerT0;
    public static final int resIdLowerT1 = R.id.resIdLowerT1;
    public static final int resIdLowerT2 = R.id.resIdLowerT2;
    public static final int resIdLowerU = R.id.resIdLowerU;
    public static final int resIdLowerU0 = R.id.resIdLowerU0;
    public static final int resIdLowerU1 = R.id.resIdLowerU1;
    public static final int resIdLowerU2 = R.id.resIdLowerU2;
    public static final int resIdLowerV = R.id.resIdLowerV;
    public static final int resIdLowerV0 = R.id.resIdLowerV0;
    public static final int resIdLowerV1 = R.id.resIdLowerV1;
    public static final int resIdLowerV2 = R.id.resIdLowerV2;
    public static final int resIdLowerW = R.id.resIdLowerW;
    public static final int resIdLowerW0 = R.id.resIdLowerW0;
    public static final int resIdLowerW1 = R.id.resIdLowerW1;
    public static final int resIdLowerW2 = R.id.resIdLowerW2;
    public static final int resIdLowerX = R.id.resIdLowerX;
    public static final int resIdLowerX0 = R.id.resIdLowerX0;
    public static final int resIdLowerX1 = R.id.resIdLowerX1;
    public static final int resIdLowerX2 = R.id.resIdLowerX2;
    public static final int resIdLowerY = R.id.resIdLowerY;
    public static final int resIdLowerY0 = R.id.resIdLowerY0;
    public static final int resIdLowerY1 = R.id.resIdLowerY1;
    public static final int resIdLowerY2 = R.id.resIdLowerY2;
    public static final int resIdLowerZ = R.id.resIdLowerZ;
    public static final int resIdLowerZ0 = R.id.resIdLowerZ0;
    public static final int resIdLowerZ1 = R.id.resIdLowerZ1;
    /**
     * Last lower-case field. Any id added to the resources is reachable from here only once a
     * matching field is declared.
     */
    public static final int resIdLowerZ2 = R.id.resIdLowerZ2;
}
