package returns.data

import app.returns.ReturnDataModel

/** A return as the data layer reads it from the API. */
typealias ReturnItem = ReturnDataModel
