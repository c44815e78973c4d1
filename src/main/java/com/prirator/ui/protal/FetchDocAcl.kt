/*
 * Gets the fragment's access-control result for a doc.
 */
package com.prirator.ui.protal

import com.prirator.api.resp.DocRoleResp
import com.prirator.model.Doc
import com.prirator.model.DocShower

suspend fun fetchDocAcl(fragment: DocsCenterPortalBaseFragment, doc: Doc): DocRoleResp.Result {
    // A Doc that is not a DocShower makes this cast throw ClassCastException.
    return fragment.getCurrentDocAcl(doc as DocShower)
}
