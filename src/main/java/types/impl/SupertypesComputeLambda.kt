/*
 * Acts as one function class whose kind picks its job for an AbstractTypeConstructor. The default
 * kind takes a Supertypes holder, passes allSupertypes, together with a kind-2 instance and a
 * kind-3 instance of this class, to a() on the object from j(), and then writes the result of l
 * into supertypeList. The kind-2 and kind-3 instances are only built inside that default branch,
 * so the three jobs run as one nested call. Every argument is cast to the type its kind expects,
 * so a wrong argument throws ClassCastException.
 */
package types.impl

import home.presentation.mappers.ComposeErrors
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.types.AbstractTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import lists.ListUtils2

// kind 2 lists the neighbours of a type constructor, 3 forwards a looping supertype,
// any other kind stores the supertypes with loops disconnected
class SupertypesComputeLambda(
    @JvmField val typeConstructor: AbstractTypeConstructor,
    @JvmField val kind: Int
) : Lambda<Any?>(1),
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            2 -> {
                // Any TypeConstructor is accepted, but only an AbstractTypeConstructor gets the
                // combined result.
                val typeConstructor = p1 as TypeConstructor
                val abstractTypeConstructor =
                    if (typeConstructor is AbstractTypeConstructor) typeConstructor
                    else null

                // The result is ListUtils2.plus of i(false) and the allSupertypes of the
                // Supertypes from b; another constructor answers with its own b().
                return abstractTypeConstructor?.let {
                    val allSupertypes = (it.b.invoke() as Supertypes).allSupertypes
                    ListUtils2.plus(it.i(false), allSupertypes)
                } ?: typeConstructor.b()
            }

            3 -> {
                val supertype = p1 as KotlinType
                // Only the side effect of m is wanted, so the call always yields Unit.
                typeConstructor.m(supertype)
                return Unit
            }

            else -> {
                val supertypes = p1 as Supertypes

                val loopChecker = typeConstructor.j()
                var disconnected = loopChecker.a(
                    typeConstructor,
                    supertypes.allSupertypes,
                    SupertypesComputeLambda(typeConstructor, 2),
                    SupertypesComputeLambda(typeConstructor, 3)
                )

                // If a() leaves nothing, h() is tried; when h() also gives null, the list stays
                // empty.
                if (disconnected.isEmpty()) {
                    val anySupertype = typeConstructor.h()
                    disconnected =
                        if (anySupertype != null) ComposeErrors.listOf(anySupertype) else emptyList()
                }
                // A result that is already a List is used as is; any other collection goes through
                // ListUtils2.toList.
                val l = (disconnected as? List<KotlinType>) ?: ListUtils2.toList(disconnected)
                val computeNeighbours = typeConstructor.l(l)
                // Replaces the initial value that Supertypes sets at construction.
                supertypes.supertypeList = computeNeighbours
                return Unit
            }
        }
    }
}
