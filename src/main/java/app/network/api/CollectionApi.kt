/*
 * Declares Retrofit endpoints for a consumer's collections: opening and retrying a transaction's
 * lock, reporting incidents and ratings, paging collection lists, fetching details, and managing
 * collection transfers. Methods returning Response<Unit> hand the status back to the caller.
 * Methods returning a model or nothing throw on a non-2xx status.
 */
package app.network.api

import com.gardato.android.data.features.collections.models.CollectionDetailApiModel
import com.gardato.android.data.features.collections.models.CollectionPageApiModel
import com.gardato.android.data.features.collections.models.RetryCollectionApiModel
import com.gardato.android.data.features.collections.models.TransactionApiModel
import com.gardato.android.data.features.collections.models.TransferDetailApiModel
import com.gardato.android.data.features.collections.models.TransferInfoApiModel
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

internal interface CollectionApi {

    /**
     * The static Use-Idempotence header marks this call, as it does retryOpenLock; the attempts
     * count travels in the query string while the control fields go in the form body.
     */
    @Headers("Use-Idempotence: true")
    @FormUrlEncoded
    @POST("/customers/v1/transactions/{transaction_id}/open")
    suspend fun openTransaction(
        @Path("transaction_id") transactionId: Long,
        @Field("control_method") controlMethod: String,
        @Field("control_info") controlInfo: String,
        @Query("attempts") attempts: Int
    ): TransactionApiModel

    /**
     * Takes a reason in the form and the same attempts query as openTransaction, and returns a
     * RetryCollectionApiModel.
     */
    @Headers("Use-Idempotence: true")
    @FormUrlEncoded
    @POST("/transactions/v1/{transaction_id}/retry")
    suspend fun retryOpenLock(
        @Path("transaction_id") transactionId: Long,
        @Field("reason") reason: String,
        @Query("attempts") attempts: Int
    ): RetryCollectionApiModel

    @FormUrlEncoded
    @POST("/transactions/v1/{transaction_id}/incident")
    suspend fun createCollectionIncident(
        @Path("transaction_id") transactionId: Long,
        @Field("reason") reason: String
    )

    @FormUrlEncoded
    @POST("/customers/v1/transactions/{transaction_id}/rating")
    suspend fun reviewCollection(
        @Path("transaction_id") transactionId: Long,
        @Field("score") score: Int
    )

    /**
     * offset and limit page the list, and status is sent as a raw string.
     */
    @GET("/consumers/v2/collections")
    suspend fun getCollectionsByStatus(
        @Query("status") status: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): CollectionPageApiModel

    @GET("/consumers/v1/collections/recent")
    suspend fun getRecentCollections(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): CollectionPageApiModel

    @GET("/consumers/v1/collections/{transaction_id}")
    suspend fun getCollection(
        @Path("transaction_id") transactionId: Long
    ): CollectionDetailApiModel

    /**
     * These POSTs carry no body annotations and are not form-encoded, so each sends an empty body
     * and returns the status as a value.
     */
    @POST("/consumers/v1/collections/{transaction_id}/rejection")
    suspend fun rejectPackage(
        @Path("transaction_id") transactionId: Long
    ): Response<Unit>

    @POST("/consumers/v1/collections/{transaction_id}/reset-collection")
    suspend fun resetCollection(
        @Path("transaction_id") transactionId: Long
    ): Response<Unit>

    @FormUrlEncoded
    @POST("/consumers/v1/collections/{transaction_id}/incidents")
    suspend fun collectionsIncident(
        @Path("transaction_id") transactionId: Long,
        @Field("reason") reason: String
    ): Response<Unit>

    @FormUrlEncoded
    @POST
    suspend fun collectionsIncidentAction(
        @Url action: String,
        @Field("reason") reason: String
    ): Response<Unit>

    @FormUrlEncoded
    @POST("/consumers/v1/collections/{transaction_id}/collection-date-change")
    suspend fun changeCollectionDate(
        @Path("transaction_id") transactionId: Long,
        @Field("collection_date") collectionDate: String
    ): Response<Unit>


    /**
     * Posts an empty body to complete-collection and returns the status as a value.
     */
    @POST("/consumers/v1/collections/{transaction_id}/complete-collection")
    suspend fun evsaDex(
        @Path("transaction_id") transactionId: Long
    ): Response<Unit>

    /**
     * Transfers are created from a Long transaction_id, but getTransferDetail and deleteTransfer
     * address them by a String transfer_id.
     */
    @FormUrlEncoded
    @POST("/consumers/v1/collection-transfers/")
    suspend fun getTransferInfo(
        @Field("transaction_id") collectionId: Long
    ): TransferInfoApiModel

    @GET("/consumers/v1/collection-transfers/{transfer_id}")
    suspend fun getTransferDetail(
        @Path("transfer_id") transferId: String
    ): TransferDetailApiModel

    /**
     * Sends a PUT with no body and returns Unit, so a failure is thrown.
     */
    @PUT("/consumers/v1/collection-transfers/{transfer_id}")
    suspend fun deleteTransfer(
        @Path("transfer_id") transferId: String
    )
}
