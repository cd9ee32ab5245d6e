package de.prirovik.ihb.bankingapp.feature.solnonor

import app.callbacks.ResultCallback2
import app.callbacks.TransformingCallback
import retrofit.client.Response
import retrofit.mime.TypedByteArray

// Hands the raw response body on as the attachment content.
internal class AttachmentBodyCallback(callback: ResultCallback2<TypedByteArray>) : TransformingCallback<Response, TypedByteArray>(callback) {
    /**
     * Assumes the client delivered the body as a TypedByteArray; any other TypedInput makes this
     * cast throw a ClassCastException.
     */
    override fun convert(result: Response): TypedByteArray {
        return result.getBody() as TypedByteArray
    }
}
