package app.fendemex

import com.velnerix.bbm.app.domain.model.fendemex.WorkstationConfig
import com.velnerix.bbm.app.net.model.fendemex.WorkstationConfigResponse

class WorkstationConfigMapper {

    /**
     * There is no null branch here; only the workstation ID and number are carried over.
     */
    fun toWorkstationConfig(response: WorkstationConfigResponse): WorkstationConfig {
        val workstationDetail = response.cNFGGetWorkstationDetailResponse.workstationDetail
        return WorkstationConfig(workstationDetail.workstationID, workstationDetail.workstationNumber)
    }

}
