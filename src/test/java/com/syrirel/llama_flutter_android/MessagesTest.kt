/*
 * Checks that ChatMessage, ChatRequest, GenerateRequest and GpuInfo survive a toList then fromList
 * round trip. It also pins the list layout: the size, which index holds which field, and that
 * whole numbers are stored as Long. The fixtures are built once per test instance and read by
 * every test. The last test fixes how fromList fails on a bad list: ClassCastException for an Int
 * in a Long slot, IndexOutOfBoundsException for a short list, and NullPointerException for null in
 * a slot that isn't nullable.
 */
package com.syrirel.llama_flutter_android

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNull
import kotlin.test.assertSame

class MessagesTest {
    private val messages = listOf(ChatMessage("system", "Be brief."), ChatMessage("user", "Hi"))

    /**
     * Only template and seed vary, so one helper covers both the filled case and the null case of
     * those two nullable slots, and every other slot stays identical between them.
     */
    private fun chatRequest(template: String?, seed: Long?) = ChatRequest(
        messages = messages, template = template, maxTokens = 128, temperature = 0.7, topP = 0.9,
        topK = 40, minP = 0.05, typicalP = 1.0, repeatPenalty = 1.1, frequencyPenalty = 0.0,
        presencePenalty = 0.0, repeatLastN = 64, mirostat = 0, mirostatTau = 5.0, mirostatEta = 0.1,
        seed = seed, penalizeNewline = true,
    )

    private val generateRequest = GenerateRequest(
        "Once upon a time", 256, 0.8, 0.95, 40, 0.05, 1.0, 1.1, 0.0, 0.0, 64, 2, 5.0, 0.1, null, false,
    )

    private val gpuInfo = GpuInfo(true, "Adreno 740", 4206592, 8_000_000_000, 3_500_000_000, 33)

    @Test
    fun `chat message round trip`() {
        val list = ChatMessage("user", "Hello").toList()
        assertEquals(listOf("user", "Hello"), list)
        assertEquals(ChatMessage("user", "Hello"), ChatMessage.fromList(list))
    }

    @Test
    fun `chat request round trip with and without template and seed`() {
        val full = chatRequest("chatml", 42)
        val list = full.toList()
        assertEquals(17, list.size)
        // This uses assertSame rather than assertEquals, so the list must hold the very messages
        // object passed in, not an equal copy.
        assertSame(messages, list[0])
        assertEquals("chatml", list[1])
        // The literal 42 is passed as a Long? parameter, so index 15 must hold 42L; a boxed Int 42
        // would not be equal to it and the assertion would fail.
        assertEquals(42L, list[15])
        assertEquals(full, ChatRequest.fromList(list))

        val bare = chatRequest(null, null)
        val bareList = bare.toList()
        assertNull(bareList[1])
        assertNull(bareList[15])
        assertEquals(bare, ChatRequest.fromList(bareList))
    }

    @Test
    fun `generate request round trip with null seed`() {
        val list = generateRequest.toList()
        assertEquals(16, list.size)
        assertEquals("Once upon a time", list[0])
        assertEquals(256L, list[1])
        assertNull(list[14])
        assertEquals(generateRequest, GenerateRequest.fromList(list))
    }

    @Test
    fun `gpu info round trip`() {
        val list = gpuInfo.toList()
        assertEquals(6, list.size)
        assertEquals("Adreno 740", list[1])
        assertEquals(33L, list[5])
        assertEquals(gpuInfo, GpuInfo.fromList(list))
    }

    @Test
    fun `wrong lists throw as the doc comments state`() {
        // An Int where a Long belongs, in a plain slot and in the nullable seed slot.
        val intTopK = chatRequest("chatml", 42).toList().toMutableList().also { it[5] = 40 }
        assertFailsWith<ClassCastException> { ChatRequest.fromList(intTopK) }
        val intSeed = generateRequest.toList().toMutableList().also { it[14] = 7 }
        assertFailsWith<ClassCastException> { GenerateRequest.fromList(intSeed) }

        // A short list.
        assertFailsWith<IndexOutOfBoundsException> { ChatMessage.fromList(listOf("user")) }

        // Null in a slot that isn't nullable.
        val nullPrompt = generateRequest.toList().toMutableList().also { it[0] = null }
        assertFailsWith<NullPointerException> { GenerateRequest.fromList(nullPrompt) }
    }
}
