package design.theme

// The colour sets' names that the theme's Kotlin side gives the Java classes (their toString
// prints these names).
typealias GardatoTonalColors = TonalColors
typealias GardatoSemanticTonalColors = SemanticTonalColors
typealias GardatoBackgroundColors = ComponentBackgroundColors
typealias GardatoBorderColors = ComponentBorderColors
typealias GardatoContentColors = ComponentContentColors
