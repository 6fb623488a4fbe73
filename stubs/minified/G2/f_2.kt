// R8's name for androidx.window.core's ValidSpecification, which the library keeps private: a
// value whose checks run later, with its verification mode (an Int, R8 having unboxed the
// library's VerificationMode enum) and the logger that reports a failed check.
package G2

class f_2(val value: Any, val verificationMode: Int, val logger: a_2)
