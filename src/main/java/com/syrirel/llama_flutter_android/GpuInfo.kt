/*
 * Turns the device report into a six-element positional list and back. Both methods use the same
 * order, from vulkanSupported at 0 to recommendedGpuLayers at 5.
 */
package com.syrirel.llama_flutter_android

/**
 * Device capability report: Vulkan support, GPU name and version,
 * device-local memory, free RAM and a recommended GPU layer count.
 */
data class GpuInfo (
    val vulkanSupported: Boolean,
    val gpuName: String,
    val vulkanApiVersion: Long,
    val deviceLocalMemoryBytes: Long,
    val freeRamBytes: Long,
    val recommendedGpuLayers: Long,
) {
    companion object {
        /**
         * Throws on a list with fewer than six entries or a slot of the wrong type. The numeric
         * slots must hold Long values, not Int.
         */
        fun fromList(list: List<Any?>): GpuInfo {
            return GpuInfo(
                vulkanSupported = list[0] as Boolean,
                gpuName = list[1] as String,
                vulkanApiVersion = list[2] as Long,
                deviceLocalMemoryBytes = list[3] as Long,
                freeRamBytes = list[4] as Long,
                recommendedGpuLayers = list[5] as Long,
            )
        }
    }
    /**
     * The result is typed List<Any> because no field here is nullable, unlike seed in
     * GenerateRequest.
     */
    fun toList(): List<Any> {
        return listOf(
            vulkanSupported,
            gpuName,
            vulkanApiVersion,
            deviceLocalMemoryBytes,
            freeRamBytes,
            recommendedGpuLayers,
        )
    }
}
