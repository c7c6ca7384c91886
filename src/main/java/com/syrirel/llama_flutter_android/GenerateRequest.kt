/*
 * Holds the settings for one generation call, including the prompt and sampling values, and turns
 * them into a flat positional list and back. fromList and toList use the same index order, from
 * prompt at 0 to penalizeNewline at 15. If a field is added or moved in one method, the other
 * method must change in the same way.
 */
package com.syrirel.llama_flutter_android

data class GenerateRequest (
    val prompt: String,
    val maxTokens: Long,
    val temperature: Double,
    val topP: Double,
    val topK: Long,
    val minP: Double,
    val typicalP: Double,
    val repeatPenalty: Double,
    val frequencyPenalty: Double,
    val presencePenalty: Double,
    val repeatLastN: Long,
    val mirostat: Long,
    val mirostatTau: Double,
    val mirostatEta: Double,
    val seed: Long? = null,
    val penalizeNewline: Boolean
)
{
    companion object {
        /**
         * Reads each slot by position and casts it. A list with fewer than 16 entries, or a slot
         * of the wrong type, throws an exception. Whole numbers must be Long values, because an
         * Int fails the cast.
         */
        fun fromList(list: List<Any?>): GenerateRequest {
            val prompt = list[0] as String
            val maxTokens = list[1] as Long
            val temperature = list[2] as Double
            val topP = list[3] as Double
            val topK = list[4] as Long
            val minP = list[5] as Double
            val typicalP = list[6] as Double
            val repeatPenalty = list[7] as Double
            val frequencyPenalty = list[8] as Double
            val presencePenalty = list[9] as Double
            val repeatLastN = list[10] as Long
            val mirostat = list[11] as Long
            val mirostatTau = list[12] as Double
            val mirostatEta = list[13] as Double
            // The nullable cast turns a null at index 14 into seed = null, which matches the
            // constructor default. A non-null value that is not a Long still throws.
            val seed = list[14] as Long?
            val penalizeNewline = list[15] as Boolean
            return GenerateRequest(prompt, maxTokens, temperature, topP, topK, minP, typicalP, repeatPenalty, frequencyPenalty, presencePenalty, repeatLastN, mirostat, mirostatTau, mirostatEta, seed, penalizeNewline)
        }
    }
    /**
     * Returns the 16 fields in the order fromList reads them, with seed possibly null, so
     * fromList(request.toList()) rebuilds an equal request.
     */
    fun toList(): List<Any?> {
        return listOf(
            prompt,
            maxTokens,
            temperature,
            topP,
            topK,
            minP,
            typicalP,
            repeatPenalty,
            frequencyPenalty,
            presencePenalty,
            repeatLastN,
            mirostat,
            mirostatTau,
            mirostatEta,
            seed,
            penalizeNewline,
        )
    }
}
