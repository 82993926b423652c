/*
 * Plain data holder made only of public String fields with no methods, so callers read and write
 * each value directly. Many fields share a stem and differ only by a suffix such as _Y, _M and _D,
 * or by a trailing digit, so related values sit in separate fields rather than in one. Every field
 * starts null except wz0.
 */
package com.zaldenix.rent.biz.sign.helper.entity;

public class SSQPersonalContract {
    public String jiaSign, yzj, jzmj, bzj, fdsjyzj, fwzl, jiaAddress, address, zjjmsjyzj, zjbzje, zfbzzj, yzjt, jtykzpsr, fdyzj;
    public String xfjs, fdsjjmje, zjjmmpmsjyzj, dy, qdrq, gddh, jzfs, htbh1, cygx2, yzj_Y;
    /**
     * In this declaration only wz0 has an initializer, so wz0 starts as "/" while xb and every
     * other field on the line start null.
     */
    public String xb, sfzjdx, wz2, cygx, yzjo, zfbzyzjdx, hjdz, gdfivyzjOne, fwjg, bctk, jia3, dj, wx1, wz0 = "/";
    public String htbh, cyxb, sjyzj, cyzjhm5, gdonezjTwo, yzjdxo, cygx4, cyxm3, cylxdh3, zfbzyzj, szq, yzj_S;
    public String lxdh, wx2, jia1, yzj_B, yzjdxt, cygx3, cyzjhm, jia2, yzj_F, gdtwozjOne, yzjdx, hx_w, jia4;
    public String wz1, gdqnjtykzpsr, cylxdh, cyxm, hx_t, zlxqz, cyzjhm2, cyxb2, xm, cygx5, zlxqz_M2;
    public String cyxm2, zlxqz_Y2, cyxb4, zjhm, zlxqq, gdqnfdsjyzj, wz3, cyxb3, zlxqz_D2, yzj_J, hx_c, zlxqq_D;
    public String cylxdh4, zlxqq_Y2, cylxdh5, zlxqz_Y3, cylxdh2, cyxb5, zlxqz_M3, zlxqz_D3, zlxqq_Y, zlxqz_Y;
    public String jiaDate, cyzjhm3, hx_s, sj, zlxqq_M, zlxqz_D, yzj_Q, zlxqz_M, zlxqq_M2;
    public String jiaDate_Y, cyxm5, jiaDate_D, cyxm4, gzdw, gdqnzfbzyzj, cyzjhm4, gdqnfdsjjmje, jiaDate_M;
    public String bzj_Q, bzj_J, bzj_S, bzj_F, bzj_B, gdqnfdyzj, fwlx, yzbm, yzbm2;
    public String gdqnyjyzj, gdqnmpmyjyzj, gdqnmpmfdyzj,gdthezjone,gdtheyzjOne,gdfivzjOne,gdtwoyzjOne,gdfivyzjOnedx;
    public String gdqnzfbzzj;
    public String gdqnfdsjyzjdx, gdqnfdyzjdx, gdqnfdsjjmjedx, gdqnzfbzyzjdx,gdonezjOne,fwzl_H;
    public String fwzl_J, gdqnyjyzjdx;
    public String zjbjt, gdtwoyzjOnedx,gdtheyzjOnedx;
    public String zjjmsjyzjdx;
    public String bzj_Y, fdsjjmjedx, fdsjyzjdx, fdyzjdx, gdforyzjOne, gdforyzjOnedx, gdforzjOne, gdoneyzjOne, gdoneyzjOnedx;
    public String gdoneyzjTwo, gdoneyzjTwodx, htbh2, yzbm3, zh, zjbzjedx, zlqx;
}
