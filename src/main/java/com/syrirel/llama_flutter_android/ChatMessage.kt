/*
 * Converts a chat message's role and content to and from a two-element list, role first, content
 * second.
 */
package com.syrirel.llama_flutter_android

data class ChatMessage(
  val role: String,
  val content: String
) {
  fun toList(): List<Any> {
    return buildList {
      add(role)
      add(content)
    }
  }
  companion object {
    fun fromList(list: List<Any>): ChatMessage =
      ChatMessage(
        role = list[0] as String,
        content = list[1] as String
      )
  }
}
