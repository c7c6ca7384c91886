/*
 * Carries a chat turn's messages and sampling settings, flattening them to a seventeen-element
 * positional list and rebuilding them from one in the same order.
 */
package com.syrirel.llama_flutter_android

data class ChatRequest(
  val messages: List<ChatMessage>,
  val template: String? = null,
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
) {
  /**
   * Positions here must match the indices read in fromList; template and seed may add null
   * entries, so the list type is Any?.
   */
  fun toList(): List<Any?> {
    return buildList {
      // Messages go in as ChatMessage objects as they are, not flattened through
      // ChatMessage.toList.
      add(messages)
      add(template)
      add(maxTokens)
      add(temperature)
      add(topP)
      add(topK)
      add(minP)
      add(typicalP)
      add(repeatPenalty)
      add(frequencyPenalty)
      add(presencePenalty)
      add(repeatLastN)
      add(mirostat)
      add(mirostatTau)
      add(mirostatEta)
      add(seed)
      add(penalizeNewline)
    }
  }
  companion object {
    /**
     * Each cast throws if an element has another type or the list has fewer than seventeen items;
     * integers must already be Long, not Int.
     */
    fun fromList(list: List<Any?>): ChatRequest =
      ChatRequest(
        messages = list[0] as List<ChatMessage>,
        template = list[1] as String?,
        maxTokens = list[2] as Long,
        temperature = list[3] as Double,
        topP = list[4] as Double,
        topK = list[5] as Long,
        minP = list[6] as Double,
        typicalP = list[7] as Double,
        repeatPenalty = list[8] as Double,
        frequencyPenalty = list[9] as Double,
        presencePenalty = list[10] as Double,
        repeatLastN = list[11] as Long,
        mirostat = list[12] as Long,
        mirostatTau = list[13] as Double,
        mirostatEta = list[14] as Double,
        seed = list[15] as Long?,
        penalizeNewline = list[16] as Boolean
      )
  }
}
