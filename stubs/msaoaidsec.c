/* Stand-in for MSA's native library libmsaoaidsec (not served): loads and does nothing. */
int JNI_OnLoad(void *vm, void *reserved) { return 0x00010006; }
