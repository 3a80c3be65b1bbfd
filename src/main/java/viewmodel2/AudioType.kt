package viewmodel2

/** The values ValuesViewModel is made from (ValuesViewModelFactory's list). Written from them. */
interface AudioType
