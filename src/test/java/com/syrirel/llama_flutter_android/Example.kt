/*
 * Builds one ChatRequest, one GenerateRequest and one GpuInfo from fixed values. Each is turned
 * into its list form with toList, and the matching companion fromList builds a value back from
 * that list. Both are printed side by side, so any field lost or shifted in the round trip shows
 * up by eye.
 */
package com.syrirel.llama_flutter_android

// Writes each message type to its positional list and reads it back.
fun main() {
    val chat = ChatRequest(
        messages = listOf(ChatMessage("system", "You are a helpful assistant."), ChatMessage("user", "Name a prime.")),
        template = "chatml", maxTokens = 64, temperature = 0.7, topP = 0.9, topK = 40, minP = 0.05,
        typicalP = 1.0, repeatPenalty = 1.1, frequencyPenalty = 0.0, presencePenalty = 0.0, repeatLastN = 64,
        mirostat = 0, mirostatTau = 5.0, mirostatEta = 0.1, seed = 7, penalizeNewline = true,
    )
    // The arguments are passed by position. The null is the slot the tests treat as the nullable
    // seed, so this list carries null at index 14.
    val generate = GenerateRequest(
        "The capital of France is", 16, 0.2, 0.95, 40, 0.05, 1.0, 1.1, 0.0, 0.0, 64, 0, 5.0, 0.1, null, false,
    )
    val gpu = GpuInfo(true, "Mali-G715", 4206592, 6_442_450_944, 2_147_483_648, 24)

    val chatList = chat.toList()
    println("ChatRequest list: $chatList")
    println("read back:        ${ChatRequest.fromList(chatList)}")
    val generateList = generate.toList()
    println("GenerateRequest list: $generateList")
    println("read back:            ${GenerateRequest.fromList(generateList)}")
    val gpuList = gpu.toList()
    println("GpuInfo list: $gpuList")
    println("read back:    ${GpuInfo.fromList(gpuList)}")
}
