package app.view

/** Common super type of the home screens' views. */
interface HomeBaseView
