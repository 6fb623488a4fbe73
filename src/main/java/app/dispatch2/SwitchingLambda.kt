/*
 * Packs many small zero-argument callbacks into one Function0 class: caseId picks a branch in
 * invoke, and first and second hold the two captured values, which that branch casts to the types
 * it needs. invoke sends caseIds 0 to 10 to runAction and returns Unit, sends 22 and 24 to
 * refineSupertypes, sends 25 to 27 to buildDescriptor, and handles each other caseId with its own
 * helper or inline code. The class keeps no state beyond its three constructor values. If a caseId
 * is paired with the wrong first and second, the error appears only as a failed cast when invoke
 * runs. The UI branches call back, navigate or launch view-model tasks, and the others build
 * reflection descriptors, serialization descriptors or name-to-index maps.
 */
package app.dispatch2

import analytics.TrackingBundles
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.lifecycle.viewModelScope
import annotationrender.EntryRenderers
import builders.DescriptorBuilders
import bundles.BundleFactory
import collections.CollectionSizes
import collections.EmptyMaps
import collections.IterableOps
import com.gardato.android.presentation.features.location.LocationSelectionViewModel
import com.gardato.android.presentation.features.lock.ble.notpickup.NotPickupCollectionViewModel
import com.gardato.android.presentation.features.lock.ble.permission.PermissionViewModel
import com.gardato.android.presentation.features.sign.checkphone.CheckPhoneViewModel
import com.gardato.android.presentation.features.splash.SplashViewModel
import com.gardato.auth.presentation.features.country.models.CountryUiModel
import common.Coroutines
import common.Maps
import compat.LocaleLists
import descriptors.Descriptor
import descriptors.PolymorphicKinds
import descriptors.SerialKinds
import descriptors.StructureKinds
import elementbuilders.ObjectElementsBuilder
import json.ElementNames
import json.JsonFormat
import jsonnames.ElementNameMaps
import keyboard.DefaultKeyboardController
import keyboard.KeyboardController
import launchers.IntentLauncher
import listutils.SingletonLists
import navigation.BackStackEntry
import navigation.HostController
import navigation.NavigationController
import permissionflow.PermissionRequestTask
import phonecheck.CountryLookupTask
import platform.ContextInfo
import renderers.DescriptorRenderers
import routes.NavigationBuilders
import routes.RouteArgument
import routes.Routes
import routing.RouteArguments
import screenevents.DismissEvent
import serialinternals.EnumDescriptorImpl
import serialinternals.EnumValuesSerializer
import serializers.SealedDescriptorBuilder
import serializers.SealedSerializer
import splash.SplashStartTask
import state.MutableValue
import support.RuntimeChecks
import text.StringMatching
import text.StringTrimming
import typerefinement.RefinementScope
import uievents.ItemSelected
import uievents.SelectedItemState
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.E_2
import kotlin.reflect.jvm.internal.KFunctionImpl
import kotlin.reflect.jvm.internal.KPackageImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.RuntimeTypeMapper
import kotlin.reflect.jvm.internal.impl.builtins.jvm.CloneableClassScope
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInClassDescriptorFactory
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.ClassOrPackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.descriptors.ScopesHolderForClass
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ClassDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass
import kotlin.reflect.jvm.internal.impl.load.java.JavaTypeQualifiersByElementType
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaPackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageScope
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaPackage
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.ClassMapperLite
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlin.reflect.jvm.internal.impl.types.AbstractTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.LazyWrappedType
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
import kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker
import java.util.Locale

// One Function0 standing in for many small callbacks; caseId picks the body that runs.
class SwitchingLambda(
    val caseId: Int,
    val first: Any?,
    val second: Any?
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Secondary constructor for caseId 8: it puts onEvent in first and keyboardController in
     * second, the reverse of the parameter order, because runAction case 8 reads them that way.
     */
    constructor(keyboardController: KeyboardController?, onEvent: Function1<Any?, Any?>) :
        this(8, onEvent, keyboardController)

    /**
     * Called by invoke for caseIds 25 to 27: 25 builds a sealed descriptor and 26 an enum
     * descriptor, while 27, and any other caseId, builds an object descriptor. In every branch
     * first supplies the serial name, except in 26, where second does.
     */
    fun buildDescriptor(): Descriptor {
        when (caseId) {
            // Builds a SEALED polymorphic descriptor with no type parameters, and passes the
            // SealedSerializer held in second to SealedDescriptorBuilder.
            25 -> return DescriptorBuilders.build(
                first as String, PolymorphicKinds.SEALED, arrayOf<Descriptor>(),
                SealedDescriptorBuilder(second as SealedSerializer, 1))
            26 -> {
                // Uses the overridden descriptor if there is one, else builds one from the enum values.
                val serializer = first as EnumValuesSerializer
                // A non-null overriddenDescriptor is returned as it is, and the enum values are
                // then never read.
                var descriptor = serializer.overriddenDescriptor as Descriptor?
                if (descriptor == null) {
                    val name = second as String
                    val values = serializer.values as Array<Enum<*>>
                    // The descriptor is sized to the number of enum constants; for an enum with
                    // constants A, B and C it gets size 3, and the loop then adds the elements
                    // "A", "B" and "C" in declaration order.
                    val enumDescriptor = EnumDescriptorImpl(name, values.size)
                    descriptor = enumDescriptor
                    for (enumEntry in values) {
                        // The false flag is passed for every constant, so no element is added with
                        // that flag set.
                        enumDescriptor.addElement(enumEntry.name, false)
                    }
                }
                return descriptor
            }
            else -> return DescriptorBuilders.build(
                first as String, StructureKinds.OBJECT, arrayOf<Descriptor>(),
                ObjectElementsBuilder(second as EnumValuesSerializer, 20))
        }
    }

    /**
     * Called by invoke for caseIds 22 and 24. Branch 22 reads the supertypes from the
     * AbstractTypeConstructor in second, and every other caseId takes the else branch, which reads
     * the NewCapturedTypeConstructor in first.
     */
    fun refineSupertypes(): List<*> {
        when (caseId) {
            22 -> {
                first as RefinementScope
                val supertypes = (second as AbstractTypeConstructor).b() as Iterable<*>
                // No refiner is present here, so refining the supertypes always fails.
                val refiner: KotlinTypeRefiner? = null
                refiner!!
                val list = ArrayList<Any?>(CollectionSizes.sizeOrDefault(supertypes, 10))
                val iterator = supertypes.iterator()
                if (iterator.hasNext()) {
                    iterator.next() as KotlinType
                    throw NullPointerException()
                }
                return list
            }
            else -> {
                // A null value of e counts as no supertypes, so the result is then an empty list
                // and is not null.
                val existing = (first as NewCapturedTypeConstructor).e.value as List<*>?
                val supertypes = existing ?: emptyList<Any?>()
                val refiner = second as KotlinTypeRefiner
                val list = ArrayList<Any?>(CollectionSizes.sizeOrDefault(supertypes, 10))
                // Each supertype is mapped through a1 with the same refiner, so the output keeps
                // the input's order and size: two supertypes give a list of two refined types.
                for (it in supertypes) {
                    list.add((it as UnwrappedType).a1(refiner))
                }
                return list
            }
        }
    }

    /**
     * Dispatches on caseId. For several caseIds (12, 13 and 14) the helper's first parameter comes
     * from second, so the argument order below must match how each caseId was built.
     */
    override fun invoke(): Any? {
        when (caseId) {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 -> {
                // The UI actions return nothing, so invoke returns Unit for them to satisfy
                // Function0.
                runAction()
                return Unit
            }
            11 -> {
                return resolveFunctions(first as KFunctionImpl, second as String)
            }
            12 -> {
                // The package comes from second and the package data from first.
                return getMultifileClassOrigin(second as KPackageImpl, first as E_2)
            }
            13 -> {
                // The argument map comes from second and the annotation class from first.
                return display(second as Map<*, *>, first as Class<*>)
            }
            14 -> {
                // The storage manager comes from second and the descriptor factory from first.
                return createClassDescriptor(second as StorageManager, first as JvmBuiltInClassDescriptorFactory)
            }
            15 -> {
                return createLazyJavaClassDescriptor(
                    first as LazyJavaClassDescriptor, second as ClassDescriptor)
            }
            16 -> {
                // Invokes b of the ScopesHolderForClass with the refiner and casts the result to
                // MemberScope.
                return (first as ScopesHolderForClass).b.invoke(second as KotlinTypeRefiner) as MemberScope
            }
            17 -> {
                return resolveJavaType(first as LazyJavaResolverContext, second as JavaAnnotationDescriptor)
            }
            18 -> {
                return resolveJavaAnnotationsFromDescriptor(
                    first as LazyJavaResolverContext, second as ClassOrPackageFragmentDescriptor)
            }
            19 -> {
                return resolveJavaAnnotations(first as LazyJavaResolverContext, second as Annotations)
            }
            20 -> {
                // The new fragment gets the provider's a field and the JavaPackage held in second.
                return LazyJavaPackageFragment(
                    (first as LazyJavaPackageFragmentProvider).a, second as JavaPackage)
            }
            21 -> {
                return lookUpPackageClasses(first as LazyJavaResolverContext, second as LazyJavaPackageScope)
            }
            22 -> {
                return refineSupertypes()
            }
            23 -> {
                // Invokes H of the LazyWrappedType to get the type, then hands it to f of the
                // refiner in first.
                return (first as KotlinTypeRefiner).f((second as LazyWrappedType).H.invoke() as KotlinTypeMarker)
            }
            24 -> {
                // Unlike case 22, caseId 24 reaches the else branch of refineSupertypes.
                return refineSupertypes()
            }
            25, 26, 27 -> {
                return buildDescriptor()
            }
            28 -> {
                // Builds the alternate-name map for the descriptor in first under the JSON format
                // in second.
                return topLevelDeclarations(first as Descriptor, second as JsonFormat)
            }
            else -> {
                val classDef = first as Descriptor
                val size = classDef.elementCount()
                val substitutions = arrayOfNulls<String>(size)
                if (size > 0) {
                    classDef.elementName(0)
                    RuntimeChecks.verify(second)
                    throw NullPointerException()
                }
                return substitutions
            }
        }
    }

    /**
     * Runs UI actions for caseIds 0 to 9. Every other caseId, 10 when reached through invoke,
     * forwards second as a CountryUiModel to the callback in first.
     */
    fun runAction() {
        when (caseId) {
            0 -> {
                (first as Function1<Any?, Any?>).invoke(ItemSelected((second as SelectedItemState).item))
            }
            1 -> {
                (first as LocationSelectionViewModel).onPermissionResult(true)
                (second as Function0<*>).invoke()
            }
            2 -> {
                (first as LocationSelectionViewModel).onPermissionResult(false)
                (second as MutableValue).setValue(true)
            }
            3 -> {
                val model = first as NotPickupCollectionViewModel
                // The navigation value is lowercased with Locale.ROOT, so it is "ble" in every
                // device locale.
                val navigation = "BLE".lowercase(Locale.ROOT)
                val bundle = BundleFactory.of(Pair("navigation", navigation))
                // The tracking data is merged into the same bundle, so the logged event carries
                // the navigation value and the tracking fields together.
                bundle.putAll(TrackingBundles.toBundle(model.trackingData))
                // The event is logged before the callback in second runs.
                model.analytics.logEvent("unpicked_parcel_reopen_button_tapped", bundle)
                (second as Function0<*>).invoke()
            }
            4 -> {
                val launcher = first as IntentLauncher
                val context = second as Context
                // Opens the system app-details settings screen for this app; the data URI has the
                // form "package:" followed by context.packageName.
                launcher.launch(Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                    Uri.fromParts("package", context.packageName, null)))
            }
            5 -> {
                val model = first as PermissionViewModel
                val context = second as Context
                val string = context.getString(2132018086)
                val label = ContextInfo.readLabel(context)
                // A null label becomes an empty string before it reaches the task.
                val text = label ?: ""
                val scope = model.viewModelScope
                val task = PermissionRequestTask(model, string, text, null)
                // The task runs in viewModelScope on the model's workContext.
                Coroutines.launch(scope, model.workContext, null, task, 2)
            }
            6 -> {
                val arguments = (first as BackStackEntry).arguments()
                var phone: String? = null
                if (arguments != null) {
                    // A missing arguments bundle and a missing "phone" key both lead to an empty
                    // phone value below.
                    phone = arguments.getString("phone")
                }
                val value = phone ?: ""
                val controller: NavigationController = second as HostController
                val route = Routes.phoneRoute
                // Sets the PHONE argument on the shared phoneRoute before path() is read for
                // navigation.
                RouteArguments.apply(route, Maps.singleMap(Pair(RouteArgument.PHONE, value)))
                controller.navigate(route.path(), NavigationBuilders.PHONE_OPTIONS)
            }
            7 -> {
                val model = first as CheckPhoneViewModel
                val context = second as Context
                val country: String
                // Configuration.locales, a LocaleList, exists from API 24; older devices fall back
                // to the single Configuration.locale. In both cases only the country code of the
                // primary locale is used.
                if (Build.VERSION.SDK_INT >= 24) {
                    country = LocaleLists.first(context.resources.configuration.locales).country
                } else {
                    country = context.resources.configuration.locale.country
                }
                val scope = model.viewModelScope
                // The country code is handed to CountryLookupTask, which runs in viewModelScope on
                // the model's workContext.
                val task = CountryLookupTask(model, country, null)
                Coroutines.launch(scope, model.workContext, null, task, 2)
            }
            8 -> {
                // The keyboard controller is optional. When it is present it is cast to
                // DefaultKeyboardController and hidden before the dismiss event is sent.
                val keyboardController = second as KeyboardController?
                if (keyboardController != null) {
                    (keyboardController as DefaultKeyboardController).hide()
                }
                (first as Function1<Any?, Any?>).invoke(DismissEvent.INSTANCE)
            }
            9 -> {
                val model = first as SplashViewModel
                // The value read from the context is passed to SplashStartTask together with
                // 1000L.
                val number = ContextInfo.readNumber(second as Context)
                val scope = model.viewModelScope
                val task = SplashStartTask(model, 1000L, number, null)
                Coroutines.launch(scope, model.workContext, null, task, 2)
            }
            else -> {
                (first as Function1<Any?, Any?>).invoke(second as CountryUiModel)
            }
        }
    }

    /**
     * Finds the one descriptor whose JVM signature equals function.L. For "<init>" it checks the
     * result of kDeclarationContainerImpl.p(); for any other name it checks the members that D
     * returns for that name. If no descriptor matches, or more than one does, it throws instead of
     * returning.
     */
    private fun resolveFunctions(function: KFunctionImpl, name: String): FunctionDescriptor {
        val kDeclarationContainerImpl = function.K
        val signature = function.L
        val members: Collection<*>
        val matching = ArrayList<Any?>()

        if (name == "<init>") {
            members = IterableOps.toList(kDeclarationContainerImpl.p() as Iterable<*>) as Collection<*>
            for (member in members) {
                val ctor = member as ConstructorDescriptor
                val m: String
                // For constructors where G() is true and whose containing declaration passes
                // InlineClassesUtilsKt.c, the signature is rebuilt below instead of being used as
                // it is.
                if (ctor.G()) {
                    val containing = ctor.containingDeclaration
                    if (InlineClassesUtilsKt.c(containing)) {
                        val key = RuntimeTypeMapper.c(ctor).a()
                        // The key must start with "constructor-impl" and end with ")V"; otherwise
                        // the constructor cannot be rebuilt and an IllegalArgumentException names
                        // it.
                        if (!StringMatching.startsWith(key, "constructor-impl", false) ||
                            !StringMatching.endsWith(key, ")V", false)) {
                            throw IllegalArgumentException("Invalid signature of $ctor: $key")
                        }
                        // The trailing "V" is replaced by the mapped class id; for example,
                        // "constructor-impl(I)V" loses its "V" to become "constructor-impl(I)",
                        // and ClassMapperLite.b of the class id string is appended.
                        val withoutReturn = StringTrimming.stripSuffix("V", key)
                        // Throws a NullPointerException if the containing declaration has no class
                        // id.
                        val classId = DescriptorUtilsKt.f(ctor.containingDeclaration)!!
                        val asString = classId.asString()
                        m = withoutReturn + ClassMapperLite.b(asString)
                    } else {
                        m = RuntimeTypeMapper.c(ctor).a()
                    }
                } else {
                    m = RuntimeTypeMapper.c(ctor).a()
                }
                if (m == signature) {
                    matching.add(member)
                }
            }
        } else {
            // Only the members that D returns for the name are compared, so overloads with other
            // names are never considered.
            members = kDeclarationContainerImpl.D(Name.j(name))
            for (func in members) {
                val key = RuntimeTypeMapper.c(func as FunctionDescriptor).a()
                if (key == signature) {
                    matching.add(func)
                }
            }
        }
        // Zero matches and duplicate matches fail the same way. The message lists every candidate
        // member on its own line, or says " no members found" when the joined list is empty.
        if (matching.size != 1) {
            val joined: String = IterableOps.joinToString(members, "\n", null, null,
                DescriptorRenderers.DESCRIPTOR_LINE, 30)
            throw KotlinReflectionInternalError(
                StringBuilder().append("Function '").append(name).append("' (JVM signature: ")
                    .append(signature).append(") not resolved in ")
                    .append(kDeclarationContainerImpl).append(':')
                    .append(if (joined.length == 0) " no members found" else "\n" + joined).toString())
        }
        // At this point exactly one descriptor matched.
        return IterableOps.single(matching) as FunctionDescriptor
    }

    /**
     * Returns the class for a multifile class part, or null when there is no Kotlin class, when
     * the header kind is not MULTIFILE_CLASS_PART, or when the part name is null or empty.
     */
    private fun getMultifileClassOrigin(kPackageImpl: KPackageImpl, packageData: E_2): Class<*>? {
        val kotlinClass = packageData.c.invoke() as ReflectKotlinClass?
        var partName: String? = null
        if (kotlinClass != null) {
            val header = kotlinClass.b
            if (header != null && header.a == KotlinClassHeader.Kind.MULTIFILE_CLASS_PART) {
                partName = header.f
            }
        }
        if (partName != null && partName.length > 0) {
            // Slashes in the internal name become dots, so "a/b/FooKt" loads as "a.b.FooKt"
            // through the class loader of kPackageImpl.I.
            val classPath = StringMatching.replace(partName, '/', '.')
            return kPackageImpl.I.classLoader.loadClass(classPath)
        }
        return null
    }

    /**
     * Renders an annotation as "@" plus the canonical class name, followed by its arguments: each
     * one is formatted by EntryRenderers.ARGUMENT, separated by ", " and wrapped in parentheses.
     */
    private fun display(arguments: Map<*, *>, annotationClass: Class<*>): String {
        val sb = StringBuilder()
        sb.append('@')
        // canonicalName can be null for local or anonymous classes, and StringBuilder then appends
        // "null".
        sb.append(annotationClass.canonicalName)
        IterableOps.joinTo(arguments.entries, sb, ", ", "(", ")", EntryRenderers.ARGUMENT, 48)
        return sb.toString()
    }

    /**
     * Builds an abstract interface descriptor. Its containing declaration comes from the factory's
     * b applied to the module, and its single supertype is module.t().e().
     */
    private fun createClassDescriptor(storageManager: StorageManager,
                                       jvmBuiltInClassDescriptorFactory: JvmBuiltInClassDescriptorFactory): ClassDescriptorImpl {
        val module = jvmBuiltInClassDescriptorFactory.a
        val containingDeclaration =
            jvmBuiltInClassDescriptorFactory.b.invoke(module) as DeclarationDescriptor
        val g = JvmBuiltInClassDescriptorFactory.g
        val supertypes = SingletonLists.of(module.t().e()) as Collection<KotlinType>
        val descriptorImpl = ClassDescriptorImpl(
            containingDeclaration, g, Modality.ABSTRACT, ClassKind.INTERFACE,
            supertypes, storageManager)
        // The member scope needs the finished descriptor, so the descriptor is created first and
        // the scope is attached by T0 afterwards, before it is returned.
        val memberScope = CloneableClassScope(storageManager, descriptorImpl)
        descriptorImpl.T0(memberScope, emptySet(), null)
        return descriptorImpl
    }

    /**
     * Builds a new LazyJavaClassDescriptor for the same Java class and containing declaration,
     * backed by a new resolver context and tied to the given descriptor.
     */
    private fun createLazyJavaClassDescriptor(
        lazyJavaClassDescriptor: LazyJavaClassDescriptor,
        descriptor: ClassDescriptor): LazyJavaClassDescriptor {

        val context = lazyJavaClassDescriptor.Q
        val components = context.a
        // A new JavaResolverComponents is built from the fields of the existing one and passed to
        // a new LazyJavaResolverContext.
        val copiedComponents = JavaResolverComponents(
            components.a, components.b, components.c, components.d, components.e, components.f,
            components.h, components.i, components.j, components.k, components.l, components.m,
            components.n, components.o, components.p, components.q, components.r, components.s,
            components.t, components.u, components.v, components.w)
        val typeParameterResolver = context.b
        val deferredJavaToKotlinCache = context.c
        // The type parameter resolver (context.b) and context.c move over to the new context
        // unchanged.
        val initializer = LazyJavaResolverContext(copiedComponents, typeParameterResolver, deferredJavaToKotlinCache)
        val containingDeclaration = lazyJavaClassDescriptor.containingDeclaration
        val javaClass = lazyJavaClassDescriptor.O
        return LazyJavaClassDescriptor(initializer, containingDeclaration, javaClass, descriptor)
    }

    /**
     * Returns the default type of the built-ins descriptor that i returns for the annotation's a,
     * using the built-ins of the context's module.
     */
    private fun resolveJavaType(lazyJavaResolverContext: LazyJavaResolverContext,
                                 javaAnnotationDescriptor: JavaAnnotationDescriptor): SimpleType {
        val module = lazyJavaResolverContext.a.o
        val builtIns = module.t()
        val descriptor = builtIns.i(javaAnnotationDescriptor.a)
        return descriptor.defaultType
    }

    /**
     * Combines the context's default qualifiers with the given annotations by passing both to b of
     * components.q.
     */
    private fun resolveJavaAnnotations(lazyJavaResolverContext: LazyJavaResolverContext,
                                       annotations: Annotations): JavaTypeQualifiersByElementType {
        val components = lazyJavaResolverContext.a
        val resolver = components.q
        // The default qualifiers come from the context's d value, so they are the same for every
        // call made with this context.
        val defaultQualifiers = lazyJavaResolverContext.d.value as JavaTypeQualifiersByElementType
        return resolver.b(defaultQualifiers, annotations)
    }

    private fun resolveJavaAnnotationsFromDescriptor(
        lazyJavaResolverContext: LazyJavaResolverContext,
        classOrPackageFragmentDescriptor: ClassOrPackageFragmentDescriptor): JavaTypeQualifiersByElementType {

        // Reads the descriptor's annotations with j() and then takes the same path as caseId 19.
        val annotations = classOrPackageFragmentDescriptor.j()
        return resolveJavaAnnotations(lazyJavaResolverContext, annotations)
    }

    /**
     * Calls c on the class finder with the package scope's o.J and discards the result, so invoke
     * returns null for caseId 21.
     */
    private fun lookUpPackageClasses(lazyJavaResolverContext: LazyJavaResolverContext,
                                     lazyJavaPackageScope: LazyJavaPackageScope): Void? {
        val classFinder = lazyJavaResolverContext.a.b
        classFinder.c(lazyJavaPackageScope.o.J)
        return null
    }

    /**
     * Maps each name accepted for an element to its index. The names are the ElementNames of the
     * element and, only for enums under caseInsensitiveEnums, the element's own name; all keys are
     * lowercased in that case.
     */
    private fun topLevelDeclarations(root: Descriptor, format: JsonFormat): Map<*, *> {
        val result = LinkedHashMap<String, Int>()
        // Lowercasing applies only when the format enables caseInsensitiveEnums and the descriptor
        // is an ENUM.
        val lowercase = format.configuration.caseInsensitiveEnums && root.kind() == SerialKinds.ENUM
        // The descriptor is checked against the format before any names are collected.
        ElementNameMaps.validate(root, format)
        val length = root.elementCount()
        for (i in 0 until length) {
            val annotationList = root.elementAnnotations(i) as Iterable<*>
            val filtered = ArrayList<ElementNames>()
            for (item in annotationList) {
                if (item is ElementNames) {
                    filtered.add(item)
                }
            }
            // Only the first ElementNames annotation of each element is used; any further ones are
            // ignored.
            val firstNames = IterableOps.firstOrNull(filtered) as ElementNames?
            if (firstNames != null) {
                val names = firstNames.names()
                if (names != null) {
                    for (nameStr in names) {
                        // For example, with lowercasing on, an element "Red" at index 0 with the
                        // alternate name "R" gets the keys "r" and "red", both mapped to 0.
                        val key = if (lowercase) nameStr.lowercase(Locale.ROOT) else nameStr
                        ElementNameMaps.putName(result, root, key, i)
                    }
                }
            }
            // The element's own name is only added in its lowercase form.
            val simpleName = if (lowercase) root.elementName(i).lowercase(Locale.ROOT) else null
            // Without lowercasing, simpleName is null, so only alternate names are added.
            if (simpleName != null) {
                ElementNameMaps.putName(result, root, simpleName, i)
            }
        }
        // When no element has any names to add, the shared EmptyMaps.EMPTY is returned instead of
        // the new empty map.
        return if (result.isEmpty()) EmptyMaps.EMPTY else result
    }
}
