/*
 * Stand-in for libnllvm1624623999.so, the native part of the bank face library and risk probe
 * that RealNameFragment loads before using them (a device part, not to be had here). The Java
 * stand-ins of those SDKs (stubs/com/symetor/facelib, stubs/com/symetor/riskstublib) declare no
 * native methods, so the library only has to load: it registers nothing.
 *
 * Build for the host and put its folder on java.library.path:
 *   cc -shared -fPIC -o target/native/libnllvm1624623999.so stubs/native/nllvm1624623999.c
 */

/* JNI_OnLoad(JavaVM *, void *): reports JNI 1.6, the version the library needs. */
int JNI_OnLoad(void *vm, void *reserved)
{
    (void) vm;
    (void) reserved;
    return 0x00010006;
}
