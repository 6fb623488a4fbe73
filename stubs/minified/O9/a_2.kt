// R8's name for cardview's CardViewImpl, which the library keeps package-private. The app reaches
// the one method of it that R8 left (setMaxElevation, i) on the implementing class itself, so the
// interface declares nothing.
package O9

interface a_2
