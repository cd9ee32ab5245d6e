/*
 * Serves fixed photo-transfer answers through AsyncRunner. uploadDocument ignores the bytes and
 * yields an upload carrying "1234". fetchTransferInfo ignores the id and yields one prebuilt set
 * of transfer details. Those details come from the private buildTransferInfo, which the anonymous
 * producer reaches through the companion's lookupTransferInfo by passing the outer instance. Each
 * producer's onFinish hands create's value to the callback's onSuccess.
 */
package app.demo

import app.callbacks.ResultCallback2
import app.sepa.SepaPurpose
import de.prirovik.ihb.bankingapp.feature.fotoueberweisung.FotoueberweisungService
import de.prirovik.ihb.bankingapp.json.FotoueberweisungDokumentUpload
import de.prirovik.ihb.bankingapp.json.FotoueberweisungUeberweisungsinformationen

class PhotoTransferServiceStub : FotoueberweisungService {
    override fun uploadDocument(
        bytes: ByteArray,
        callback: ResultCallback2<FotoueberweisungDokumentUpload>
    ) {
        AsyncRunner.runResult(
            callback,
            DocumentUploadTask()
        )
    }

    override fun fetchTransferInfo(
        id: String,
        callback: ResultCallback2<FotoueberweisungUeberweisungsinformationen>
    ) {
        AsyncRunner.runResult(
            callback,
            object : AsyncRunner.ResultProducer<FotoueberweisungUeberweisungsinformationen,
                    ResultCallback2<FotoueberweisungUeberweisungsinformationen>> {
                override fun create():
                        FotoueberweisungUeberweisungsinformationen {
                    // this@PhotoTransferServiceStub names the enclosing service, since a plain
                    // this here would refer to the anonymous producer.
                    return lookupTransferInfo(this@PhotoTransferServiceStub)
                }

                override fun onStart(
                    callback: ResultCallback2<FotoueberweisungUeberweisungsinformationen>
                ) {
                    callback.onCancelled()
                }

                override fun onFinish(
                    result: FotoueberweisungUeberweisungsinformationen?,
                    callback: ResultCallback2<FotoueberweisungUeberweisungsinformationen>
                ) {
                    callback.onSuccess(result!!)
                }

            })
    }

    /**
     * Builds a new object on every call, so no two requests share one instance; the purpose is a
     * SepaPurpose with two lines.
     */
    private fun buildTransferInfo(): FotoueberweisungUeberweisungsinformationen {
        return FotoueberweisungUeberweisungsinformationen(
            "Empfaenger", "123,32", "DE02700205000007808005", "BFSWDE33MUE",
            SepaPurpose("Verwendungszweck 1", "Verwendungszweck 2")
        )
    }

    companion object {
        /**
         * Only forwards to buildTransferInfo on the given instance; no lookup by id takes place.
         */
        fun lookupTransferInfo(
            transfer: PhotoTransferServiceStub
        ): FotoueberweisungUeberweisungsinformationen {
            return transfer.buildTransferInfo()
        }
    }

    private class DocumentUploadTask :
        AsyncRunner.ResultProducer<FotoueberweisungDokumentUpload,
                ResultCallback2<FotoueberweisungDokumentUpload>> {

        override fun create(): FotoueberweisungDokumentUpload = FotoueberweisungDokumentUpload("1234")

        override fun onStart(callback: ResultCallback2<FotoueberweisungDokumentUpload>) {
            callback.onCancelled()
        }

        override fun onFinish(
            result: FotoueberweisungDokumentUpload?,
            callback: ResultCallback2<FotoueberweisungDokumentUpload>
        ) {
            // The !! turns a null result into a NullPointerException instead of a null success.
            callback.onSuccess(result!!)
        }
    }
}
