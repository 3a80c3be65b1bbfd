package mediapicker

/**
 * The tabs of the picker's stock search: its clips and its photos (MediaSearchViewModel.selectedTab).
 */
enum class PickerTab {
    Video,
    Image,
}
