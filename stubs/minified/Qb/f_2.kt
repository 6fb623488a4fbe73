// R8's name for com.google.android.gms.tasks.OnSuccessListener.
package Qb

typealias f_2<T> = com.google.android.gms.tasks.OnSuccessListener<T>
